// Stand-in for the rate-dialog library's shared instance: its context, options and the three thresholds.
package ratedialog;

import android.content.Context;

public final class AppRate {
    /** The shared instance, created by the first caller. */
    public static volatile AppRate instance;
    public final Context context;
    public final DialogOptions options = new DialogOptions();
    /** Days since install, launches, days since "Later" needed before the dialog shows. */
    public int installDays, launches, remindDays;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }
}
