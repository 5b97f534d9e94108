// Stand-in for the Google Mobile Ads flag set: the flags the app reads, with their defaults.
package adsconfig;

import android.content.Context;

public final class AdFlags {
    public static final Flag initFlagCheck = new Flag("init_flag_check", true);
    public static final Flag webViewRetry = new Flag("sdkcore_webview_retry", false);
    public static final Flag webViewMaxAttempts = new Flag("sdkcore_webview_max_attempts", 3);
    public static final Flag overlayKeepToken = new Flag("overlay_keep_token", false);

    /** Loads the flags; the stand-in has no remote flags, so the defaults above stay. */
    public static void load(Context context) {
    }
}
