// Stand-in for the rate-dialog library's shared instance: its context, options and the three thresholds.
package w8;

import android.content.Context;

import com.google.android.gms.internal.ads.co1;

public final class a_2 {
    /** The shared instance, created by the first caller. */
    public static volatile a_2 f;
    public final Context a;
    public final co1 b = new co1();
    /** Days since install, launches, days since "Later" needed before the dialog shows. */
    public int c, d, e;

    public a_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
