// Stand-in for the Google Mobile Ads threading flags: initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class fg {
    /** Initialise on a background executor. */
    public static final bf a = new bf("init_on_bg_thread", false);
    /** Initialise on a single background thread. */
    public static final bf b = new bf("init_on_single_bg_thread", false);
}
