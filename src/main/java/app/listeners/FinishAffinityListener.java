package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.BackPressCallback;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

/**
 * Dialog button handler that closes the home activity together with every activity below it in the
 * same task.
 */
public final class FinishAffinityListener implements DialogInterface.OnClickListener {

    public final BackPressCallback fragment;
    public FinishAffinityListener(BackPressCallback orderFragment){
        this.fragment = orderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((ActivityHome) fragment.e).finishAffinity();
    }
}
