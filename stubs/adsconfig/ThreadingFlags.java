// Stand-in for the Google Mobile Ads threading flags: initialisation runs on the calling thread.
package adsconfig;

public final class ThreadingFlags {
    /** Initialise on a background executor. */
    public static final Flag initOnBgThread = new Flag("init_on_bg_thread", false);
    /** Initialise on a single background thread. */
    public static final Flag initOnSingleBgThread = new Flag("init_on_single_bg_thread", false);
}
