package app.listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

/**
 * Back-press handler registered by each screen; the kind picks what back does there:
 * 1 calendar, 2 exercise detail, 3 exercise list, 5 settings, 7 workout settings close the screen,
 * 4 home asks before closing the app, 6 workout asks before leaving the workout.
 */
public class BackPressCallback extends OnBackPressedCallback {
    /** The screen that registered this callback. */
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, boolean enabled, int kind) {
        // Only while enabled does the dispatcher route back presses to this callback.
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 4:
                // Only the positive button acts; cancel has no listener and just closes the
                // dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.exit_app_msg)
                        .setPositiveButton(R.string.yes, new FinishAffinityListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            // Kind 6 needs an ActivityWorkout, or the cast below throws ClassCastException.
            case 6:
                ((ActivityWorkout) activity).showExitDialog();
                break;
            default:
                // Every kind other than 4 and 6, not just those listed above, finishes the screen.
                activity.finish();
        }
    }
}
