/*
 * Click handler for the workout screen's controls; kind chooses the action. Kinds 0 to 3 are play,
 * pause, next and close. Kind 4 hides dialogMain and starts the workout, 5 and 6 page through
 * exercise details, and any other value opens the sound options. progressView's visibility tells
 * the phase: when visible, the break countdown (prepSecondsLeft, cdT_breakTime) is the one in use;
 * when hidden, the step countdown (stepSecondsLeft, cdtSkip) is. Play and pause therefore resume
 * or cancel the timer of the current phase.
 */
package app.listeners;

import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

public final class WorkoutControlClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityWorkout workout;

    public WorkoutControlClickListener(ActivityWorkout activityWorkout, int kind) {
        this.kind = kind;
        this.workout = activityWorkout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // The isEnabled check matters because performClick calls the listener even on a
                // disabled view. Case 3 disables playButton while the exit dialog is up.
                if (workout.playButton.isEnabled()) {
                    workout.playButton.setVisibility(View.GONE);
                    workout.pauseButton.setVisibility(View.VISIBLE);
                    if (workout.progressView.getVisibility() == View.VISIBLE) {
                        // Resumes from the seconds saved by the last tick, so the countdown
                        // continues where the pause stopped it.
                        workout.startRestTimer(workout.prepSecondsLeft);
                    } else {
                        workout.startStepTimer(workout.stepSecondsLeft);
                    }
                }
            }
            case 1 -> {
                if (workout.pauseButton.isEnabled()) {
                    workout.playButton.setVisibility(View.VISIBLE);
                    workout.pauseButton.setVisibility(View.GONE);
                    if (workout.progressView.getVisibility() == View.VISIBLE) {
                        // The timer may not exist yet, so cancel is called only when it is
                        // non-null.
                        if (workout.cdT_breakTime != null) {
                            workout.cdT_breakTime.cancel();
                        }
                    } else {
                        if (workout.cdtSkip != null) {
                            workout.cdtSkip.cancel();
                        }
                    }
                }
            }
            case 2 -> {
                if (workout.nextButton.isEnabled()) {
                    // Timers are cancelled and nextButton disabled before switching, so no tick or
                    // finish from the old phase runs during the switch and a repeat tap is
                    // ignored.
                    workout.cancelTimers();
                    workout.nextButton.setEnabled(false);

                    // If the workout was paused, next also shows the pause button, since the new
                    // phase starts running.
                    if (workout.playButton.getVisibility() == View.VISIBLE) {
                        workout.playButton.setVisibility(View.GONE);
                        workout.pauseButton.setVisibility(View.VISIBLE);
                    }

                    if (workout.progressView.getVisibility() == View.VISIBLE) {
                        // From the break it jumps to the exercise at actionCounter; during an
                        // exercise it moves on through nextExercise.
                        ActivityWorkout.showExercise(workout, workout.actionCounter);
                    } else {
                        workout.nextExercise();
                    }
                }
            }
            case 3 -> {
                if (workout.closeButton.isEnabled()) {
                    workout.nextButton.setEnabled(false);
                    workout.playButton.setEnabled(false);

                    if (workout.pauseButton.getVisibility() == View.VISIBLE) {
                        // When running, performClick goes through case 1 of this same listener,
                        // which cancels the timer and shows play; when paused, cancelTimers is
                        // called directly.
                        workout.pauseButton.performClick();
                    } else {
                        workout.cancelTimers();
                    }

                    // Next and play stay disabled while the exit dialog is open;
                    // WorkoutDialogListener kind 1 enables them again.
                    workout.showExitDialog();
                }
            }
            case 4 -> {
                workout.dialogMain.setVisibility(View.GONE);

                // Starts the exercise countdown only when neither play nor pause is visible.
                // Otherwise the current play or pause state is kept.
                if (workout.playButton.getVisibility() != View.VISIBLE
                        && workout.pauseButton.getVisibility() != View.VISIBLE) {
                    workout.startExerciseTimer(workout.restSecondsLeft);
                }

                workout.workoutStarted = true;
                // WorkoutDialogListener kind 1 reads resumeAfterDialog to decide whether to
                // restart after a dialog closes.
                workout.resumeAfterDialog = true;
                workout.nextButton.setEnabled(true);
                workout.playButton.setEnabled(true);
            }
            case 5 -> {
                // Keeps dialogPosition between 0 and randomExercises.size() - 1.
                if (workout.dialogPosition < workout.randomExercises.size() - 1) {
                    workout.dialogPosition++;
                    workout.showDialogDetails();
                }
            }
            case 6 -> {
                // Keeps dialogPosition from going below 0.
                if (workout.dialogPosition > 0) {
                    workout.dialogPosition--;
                    workout.showDialogDetails();
                }
            }
            default -> {
                // The sound options open only after case 4 has set workoutStarted.
                if (workout.workoutStarted) {
                    ActivityWorkout.showSoundOptionDialog(workout);
                }
            }
        }
    }
}
