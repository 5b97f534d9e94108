package calendar;

/**
 * The screen that shows a calendar day's record (ActivityCalendar).
 */
public interface CalendarListener {
    /** Shows the record of the day whose key is {@code date} (TimeFormat.dateFormat, dd/MM/yyyy). */
    void updateDayInfo(String date);
}
