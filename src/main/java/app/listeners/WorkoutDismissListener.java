/*
 * When a dialog it is attached to is dismissed, sets the workout's isExitDialogDisplay flag to
 * true; this listener never clears it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

public final class WorkoutDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityWorkout workout;

    public WorkoutDismissListener(ActivityWorkout activityWorkout) {
        this.workout = activityWorkout;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        workout.isExitDialogDisplay = true;
    }
}
