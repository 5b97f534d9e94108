package calendar;

import android.view.ViewTreeObserver;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityCalendar;

/**
 * One-shot pre-draw listener on the calendar's main layout (kind 2, the only kind the app
 * creates): lets the first frame of the slide-up draw and then unregisters itself.
 */
public final class CalendarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ActivityCalendar activity;
    public final int kind;

    public CalendarPreDrawListener(ActivityCalendar activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        // Removed on its first call, so it runs for one frame only.
        activity.mainLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // true lets this frame draw; false would cancel it.
        return true;
    }
}
