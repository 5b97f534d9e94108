// Stand-in for Firebase's process-wide background state listener: passes the state to every app.
package r6;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 implements w4.c_2.Listener {
    public static final AtomicReference<e_2> a = new AtomicReference<>();

    @Override
    public void a(boolean inBackground) {
        synchronized (g_2.j) {
            for (int i = 0; i < g_2.k.size(); i++) {
                g_2.k.valueAt(i).inBackground = inBackground;
            }
        }
    }
}
