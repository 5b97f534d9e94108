package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

/**
 * Click listener by kind: 4 the calendar toolbar's back arrow (closes the screen), 5 the workout's
 * info button (pauses and opens the exercise panel at the current exercise).
 */
public final class CloseOrInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public CloseOrInfoClickListener(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            // Kind 5 needs an ActivityWorkout, or this cast throws ClassCastException.
            ActivityWorkout workout = (ActivityWorkout) activity;
            // Pausing goes through the pause button so play shows when the panel closes; during
            // the ready countdown (no pause button) the timers just stop and close restarts it.
            if (workout.pauseButton.getVisibility() == View.VISIBLE) {
                workout.pauseButton.performClick();
            } else {
                workout.cancelTimers();
            }
            // Must be set before showDialogDetails so the panel opens at actionCounter.
            workout.dialogPosition = workout.actionCounter;
            workout.showDialogDetails();
            workout.dialogMain.setVisibility(View.VISIBLE);
            // Play and next stay disabled while the panel is open, so they can't be tapped behind
            // it.
            workout.playButton.setEnabled(false);
            workout.nextButton.setEnabled(false);
        } else {
            // Any kind other than 5 closes the screen.
            activity.finish();
        }
    }
}
