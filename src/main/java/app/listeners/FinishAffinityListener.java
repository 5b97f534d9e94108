/*
 * Dialog button listener that closes the activity held by a BackPressCallback, together with the
 * activities below it in its task, through finishAffinity.
 */
package app.listeners;

import android.content.DialogInterface;

public final class FinishAffinityListener implements DialogInterface.OnClickListener {

    public final BackPressCallback callback;
    public FinishAffinityListener(BackPressCallback callback){
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        callback.activity.finishAffinity();
    }
}
