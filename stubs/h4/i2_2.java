// Stand-in for the Google Mobile Ads start-up manager (MobileAds.initialize): a plain stand-in,
// no network. Initialisation completes at once and calls the queued listeners.
package h4;

import android.content.Context;

import java.util.ArrayList;

import ads.InitCompleteListener;

public final class i2_2 {
    private static i2_2 instance;

    /** Lock of b, c and e. */
    public final Object a = new Object();
    /** Initialisation started and not yet complete. */
    public boolean b;
    /** Initialisation complete. */
    public boolean c;
    /** Lock of the start-up. */
    public final Object d = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<InitCompleteListener> e = new ArrayList<>();
    public b1_2 f;
    public a4.q_2 h = new a4.q_2();

    public static synchronized i2_2 e() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** Whether initialisation has completed. */
    public boolean d() {
        synchronized (a) {
            return c;
        }
    }

    /** Creates the settings manager once. */
    public void c(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    /** Initialises on the calling thread. */
    public void g(Context context) {
        f.initialize();
    }

    /** Marks initialisation complete and calls the listeners queued until now. */
    void complete() {
        ArrayList<InitCompleteListener> listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList<>(e);
            e.clear();
        }
        for (InitCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
