package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.Views;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.listeners.TimeFormat;
import calendar.CalendarListener;
import data.DataManager;

/**
 * Month view of the calendar screen: a header with previous/next month buttons, the weekday
 * names and the days of the month; days with a row in tbl_history are marked with a filled
 * circle. A tapped day goes to the day-click listener.
 */
public class CalendarView extends LinearLayout {
    /** Told which day the user tapped. */
    public interface OnDayClickListener {
        void onDayClick(Calendar day);
    }

    /** First day of the month on show. */
    private final Calendar month = Calendar.getInstance();
    private final TextView monthTitle;
    private final LinearLayout days;
    private CalendarListener listener;
    private OnDayClickListener dayClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinned to the 1st: showMonth reads the 1st's weekday from it, and adding months never
        // clamps a late day such as the 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText(R.string.calendar_previous_month);
        previous.setOnClickListener(v -> moveMonth(-1));
        Button next = new Button(context);
        next.setText(R.string.calendar_next_month);
        next.setOnClickListener(v -> moveMonth(1));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(previous);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);

        // Weekday names, starting on the locale's first day of the week
        LinearLayout weekdays = new LinearLayout(context);
        // The array is indexed by Calendar.SUNDAY (1) to SATURDAY (7).
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // Maps i to a weekday starting at the first day: with Monday first (2), i 0 gives 2
            // and i 6 gives 1, Sunday.
            weekdays.addView(cell(names[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1]),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);

        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        showMonth();
    }

    /**
     * The screen that shows a day's record; it is told a tapped day (as its dd/MM/yyyy key) when no
     * day-click listener is set.
     */
    public void setListeners(CalendarListener listener) {
        this.listener = listener;
    }

    public void setOnDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    private void moveMonth(int months) {
        month.add(Calendar.MONTH, months);
        showMonth();
    }

    /** Lays out the weeks of {@link #month}, marking the days that have a workout. */
    private void showMonth() {
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        days.removeAllViews();
        // Queried again each time a month is shown, so new workouts appear after a month change.
        Set<String> workoutDates = workoutDates();
        // Blank cells before the 1st, so it falls under its weekday
        int blanks = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        // Blanks example: the 1st on Wednesday (4) with weeks starting Monday (2) gives (4 - 2 +
        // 7) % 7 = 2.
        int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < blanks + dayCount; i++) {
            // A new row every seven cells; the first cell always opens one, so week is set before
            // use.
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                days.addView(week);
            }
            TextView cell = cell("");
            if (i >= blanks) {
                // Cloned so each click handler keeps its own day while month moves on.
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, i - blanks + 1);
                cell.setText(String.valueOf(i - blanks + 1));
                // Exact string match, so only dates stored in the same dd/MM/yyyy form are marked.
                if (workoutDates.contains(TimeFormat.dateFormat.format(day.getTime()))) {
                    GradientDrawable mark = new GradientDrawable();
                    mark.setShape(GradientDrawable.OVAL);
                    mark.setColor(getContext().getColor(R.color.brand));
                    cell.setBackground(mark);
                    cell.setTextColor(Color.WHITE);
                }
                cell.setOnClickListener(v -> dayClicked(day));
            }
            // Width 0 with weight 1 shares each row equally among its seven cells.
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pad the last week so its cells keep the width of the others
        for (int i = (blanks + dayCount) % 7; i > 0 && i < 7; i++) {
            // e.g. 2 blanks and 30 days: 32 % 7 = 4, so cells 4 to 6 are added; a full last week
            // adds none.
            week.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void dayClicked(Calendar day) {
        // The day-click listener takes precedence; the screen listener only hears taps when none
        // is set.
        if (dayClickListener != null) {
            dayClickListener.onDayClick(day);
        } else if (listener != null) {
            listener.updateDayInfo(TimeFormat.dateFormat.format(day.getTime()));
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // 8 dp in pixels, e.g. 16 at density 2.0.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }

    /** Dates (dd/MM/yyyy, as the workout saves them) that have a row in tbl_history. */
    private Set<String> workoutDates() {
        Set<String> dates = new HashSet<>();
        Cursor cursor = DataManager.getInstance(getContext()).helper.getReadableDatabase()
                .rawQuery("SELECT date FROM tbl_history", null);
        // Repeated dates collapse in the set; several workouts mark a day just as one does.
        while (cursor.moveToNext()) {
            dates.add(cursor.getString(0));
        }
        cursor.close();
        return dates;
    }
}
