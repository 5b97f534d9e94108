// Stand-in for the rate-dialog library's shared instance: its context, options and the three thresholds.
package ratedialog;

import android.content.Context;

public final class AppRate {
    /** The shared instance, created by the first caller. */
    public static volatile AppRate f;
    public final Context a;
    public final DialogOptions b = new DialogOptions();
    /** Days since install, launches, days since "Later" needed before the dialog shows. */
    public int c, d, e;

    public AppRate(Context context) {
        this.a = context.getApplicationContext();
    }
}
