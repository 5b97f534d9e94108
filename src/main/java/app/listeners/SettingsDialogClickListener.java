/*
 * Click handler for the workout settings screen; kind chooses the action. Kinds 0 and 1 call
 * showTimeDialog with different arguments, 2 shows the sound options dialog from ActivityWorkout,
 * 3 builds a duration picker, and any other value goes back. The picker loads the saved exercise
 * duration into activity.selectedTime and shows it. Two TimeAdjustListener buttons adjust it, and
 * the Set button hands the text view to an ExerciseTimeSaveListener. Cancel only dismisses.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkoutSetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import prefs.WorkoutPrefs;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityWorkoutSetting activity;

    public SettingsDialogClickListener(ActivityWorkoutSetting activityWorkoutSetting, int kind){
        this.kind = kind;
        this.activity = activityWorkoutSetting;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                // Kinds 0 and 1 differ only in the three arguments passed to showTimeDialog on the
                // same activity.
                activity.showTimeDialog(180, 10, true);
            }
            case 1 -> {
                activity.showTimeDialog(18, 12, false);
            }
            case 2 -> ActivityWorkout.showSoundOptionDialog(activity);
            case 3 -> {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The title shows set_duration and then the 15 to 120 range with the sec unit. It
                // must agree with the bounds given to the two TimeAdjustListener instances below.
                final String title = activity.getResources().getString(R.string.set_duration) + " (15 ~ 120" + activity.getResources().getString(R.string.sec) + " )";
                builder.setTitle(title);
                // Inflated with a null parent because the dialog builder, not a view group, hosts
                // this layout.
                final View dialogContainer = LayoutInflater.from(activity).inflate(R.layout.dialog_select_time, null);
                builder.setView(dialogContainer);

                final ImageView nextButton = dialogContainer.findViewById(R.id.btn_next);
                final ImageView prevButton = dialogContainer.findViewById(R.id.btn_prev);
                final TextView timeView = dialogContainer.findViewById(R.id.tv_time);

                // selectedTime is loaded from preferences before the buttons are wired, so
                // adjusting starts from the saved value and the text view shows that value first.
                activity.selectedTime = WorkoutPrefs.getExerciseDuration(activity.getApplicationContext());
                timeView.setText(activity.getString(R.string.position_text, activity.selectedTime));

                // 15 and 120 seconds bound the selectable duration
                prevButton.setOnClickListener(new TimeAdjustListener(activity, 15, timeView, 2));
                nextButton.setOnClickListener(new TimeAdjustListener(activity, 120, timeView,3));
                // Back or a tap outside closes the dialog without running the save listener; only
                // Set saves.
                builder.setCancelable(true);
                final String positiveButtonText = activity.getResources().getString(R.string.set);
                final ExerciseTimeSaveListener exerciseTimeSaveListener = new ExerciseTimeSaveListener(activity, timeView);

                builder.setPositiveButton(positiveButtonText, exerciseTimeSaveListener);
                final String negativeButtonText = activity.getResources().getString(R.string.cancel);
                // DismissDialogListener dismisses for any kind, so the 2 passed here changes
                // nothing.
                final DismissDialogListener dismissDialogListener = new DismissDialogListener(2);

                builder.setNegativeButton(negativeButtonText, dismissDialogListener);
                builder.create().show();
            }
            default -> {
                activity.onBackPressed();
            }
        }
    }
}
