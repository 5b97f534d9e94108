/*
 * Opens ActivityCalendar over workout times saved through DataManager and checks the day marks and
 * detail texts. Dates are built relative to the current month and formatted with
 * TimeFormat.dateFormat, the same key that saving uses. Cells are found by searching the calendar
 * view for a TextView whose text is the day number. A marked day has a background, and tapping a
 * cell sets the date, status and duration texts, with the duration shown as minutes:seconds.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.TimeFormat;
import data.DataManager;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /** Two workouts on other days than today, one of them last month. */
    @Test
    public void marksWorkoutDaysAndShowsTheTappedDay() {
        Calendar today = Calendar.getInstance();
        // Day 1 is used, or day 2 when today is the 1st, so the workout never falls on today and
        // today's texts stay "None".
        Calendar thisMonth = day(0, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar lastMonth = day(-1, 15);
        // Day 3, or day 4 on the 3rd, stays empty and never clashes with today or the saved day.
        Calendar empty = day(0, today.get(Calendar.DAY_OF_MONTH) == 3 ? 4 : 3);
        // 125000 ms is 125 s, which reads 02:05.
        save(thisMonth, 125000);
        // 61000 ms reads 01:01.
        save(lastMonth, 61000);

        ActivityCalendar calendar = open();
        assertEquals(key(today), calendar.dateText.getText().toString());
        assertEquals("None", calendar.workCompleteText.getText().toString());
        assertEquals("None", calendar.durationText.getText().toString());
        assertNotNull(cell(calendar, thisMonth).getBackground());
        assertNull(cell(calendar, empty).getBackground());

        cell(calendar, thisMonth).performClick();
        assertEquals(key(thisMonth), calendar.dateText.getText().toString());
        assertEquals("Done", calendar.workCompleteText.getText().toString());
        assertEquals("02:05", calendar.durationText.getText().toString());

        cell(calendar, empty).performClick();
        assertEquals(key(empty), calendar.dateText.getText().toString());
        assertEquals("None", calendar.workCompleteText.getText().toString());
        assertEquals("None", calendar.durationText.getText().toString());

        // "<" pages the calendar back one month, where last month's mark is expected.
        find(calendar.calendarView, "<").performClick();
        assertNotNull(cell(calendar, lastMonth).getBackground());
        cell(calendar, lastMonth).performClick();
        assertEquals("01:01", calendar.durationText.getText().toString());
    }

    /** Minutes are not wrapped at the hour: 1 h 2 min 3 s reads 62:03. */
    @Test
    public void durationOverAnHourKeepsCountingMinutes() {
        // 3723000 ms is 3723 s, or 62 min 3 s.
        save(Calendar.getInstance(), 3723000);
        ActivityCalendar calendar = open();
        assertEquals("Done", calendar.workCompleteText.getText().toString());
        assertEquals("62:03", calendar.durationText.getText().toString());
    }

    /** Two workouts on one day: the day is marked and shows the later one's duration. */
    @Test
    public void twoRowsOnOneDayShowTheLastSaved() {
        Calendar day = day(0, 1);
        save(day, 90000);
        // Saved second: 420000 ms reads 07:00, not the first row's 01:30.
        save(day, 420000);
        ActivityCalendar calendar = open();
        cell(calendar, day).performClick();
        assertEquals("Done", calendar.workCompleteText.getText().toString());
        assertEquals("07:00", calendar.durationText.getText().toString());
    }

    private static Calendar day(int monthOffset, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Moving to day 1 before shifting the month keeps the shift exact whatever today's date;
        // only then is the wanted day set.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, monthOffset);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private static String key(Calendar day) {
        return TimeFormat.dateFormat.format(day.getTime());
    }

    /** Stored the way the finished workout stores it. */
    private static void save(Calendar day, int millis) {
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveWorkoutTime(key(day), millis);
    }

    private static ActivityCalendar open() {
        ActivityCalendar calendar = Robolectric.buildActivity(ActivityCalendar.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    /** The day's cell in the month on show; a marked day has a background. */
    private static View cell(ActivityCalendar calendar, Calendar day) {
        // If one number appears twice in the tree, the first match in depth-first order is taken.
        View cell = find(calendar.calendarView, String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        assertNotNull("day " + key(day), cell);
        return cell;
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given text, or
     * null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
