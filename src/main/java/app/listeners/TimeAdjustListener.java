package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkoutSetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

/**
 * The -/+ buttons of the time dialogs (also called TimeStepClickListener): kinds 0 and 2 step the
 * activity's selectedTime down by one second, stopping at limit; 1 and 3 step it up, stopping at
 * limit. 0/1 serve the rest and countdown dialogs, 2/3 the exercise time dialog.
 */
public final class TimeAdjustListener implements View.OnClickListener {
    public final ActivityWorkoutSetting activity;
    public final int limit;
    public final TextView timeView;
    public final int kind;

    public TimeAdjustListener(ActivityWorkoutSetting activity, int limit, TextView timeView, int kind) {
        this.activity = activity;
        this.limit = limit;
        this.timeView = timeView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Even kinds count down, odd kinds count up.
        if (kind % 2 == 0) {
            // limit is a floor here and a ceiling below; a value already at or past it stays put,
            // e.g. limit 10, time 10 stays 10.
            if (activity.selectedTime > limit) {
                activity.selectedTime--;
            }
        } else if (activity.selectedTime < limit) {
            activity.selectedTime++;
        }
        // The label is rewritten on every tap, including taps that hit the limit.
        timeView.setText(activity.getString(R.string.position_text, activity.selectedTime));
    }
}
