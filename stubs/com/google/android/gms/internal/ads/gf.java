// Stand-in for the Google Mobile Ads flag set: the flags the app reads, with their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gf {
    public static final bf w9 = new bf("init_flag_check", true);
    public static final bf y8 = new bf("sdkcore_webview_retry", false);
    public static final bf z8 = new bf("sdkcore_webview_max_attempts", 3);
    public static final bf H9 = new bf("overlay_keep_token", false);

    /** Loads the flags; the stand-in has no remote flags, so the defaults above stay. */
    public static void a(Context context) {
    }
}
