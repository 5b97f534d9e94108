/*
 * Button handler for the workout screen's dialogs; kind chooses the action. Kind 0 finishes the
 * activity only while resumedFlag is set. Kind 1 enables next and play again and, when
 * resumeAfterDialog is set, restarts the workout. Any other value dismisses the dialog and
 * finishes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

public final class WorkoutDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActivityWorkout workout;

    public WorkoutDialogListener(ActivityWorkout activityWorkout, int kind) {
        this.kind = kind;
        this.workout = activityWorkout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0 -> {
                if (workout.resumedFlag) {
                    // resumedFlag is cleared before finishing, so a second click on this button
                    // does nothing.
                    workout.resumedFlag = false;
                    dialogInterface.dismiss();
                    workout.finish();
                }
            }
            case 1 -> {
                workout.nextButton.setEnabled(true);
                workout.playButton.setEnabled(true);
                // When paused (play visible), clicking play resumes through play's own listener;
                // otherwise the exercise countdown restarts from restSecondsLeft.
                if (workout.resumeAfterDialog) {
                    if (workout.playButton.getVisibility() == View.VISIBLE) {
                        workout.playButton.performClick();
                    } else {
                        workout.startExerciseTimer(workout.restSecondsLeft);
                    }
                }
                dialogInterface.dismiss();
            }
            default -> {
                dialogInterface.dismiss();
                workout.finish();
            }
        }
    }
}
