package calendar;

import java.util.Calendar;

import app.listeners.TimeFormat;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.Views.CalendarView;

/**
 * Day-click listener of the calendar screen (kind 6, the only kind the app creates): shows the
 * tapped day's record under the key the workout stores dates with.
 */
public final class DayClickListener implements CalendarView.OnDayClickListener {
    public final int kind;
    public final CalendarListener target;

    public DayClickListener(int kind, CalendarListener target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDayClick(Calendar day) {
        // Formatted with TimeFormat.dateFormat so the key matches the dates the workout writes to
        // tbl_history.
        target.updateDayInfo(TimeFormat.dateFormat.format(day.getTime()));
    }
}
