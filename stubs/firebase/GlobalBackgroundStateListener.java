// Stand-in for Firebase's process-wide background state listener: passes the state to every app.
package firebase;

import java.util.concurrent.atomic.AtomicReference;

public final class GlobalBackgroundStateListener implements common.BackgroundDetector.Listener {
    public static final AtomicReference<GlobalBackgroundStateListener> a = new AtomicReference<>();

    @Override
    public void a(boolean inBackground) {
        synchronized (FirebaseApp.j) {
            for (int i = 0; i < FirebaseApp.k.size(); i++) {
                FirebaseApp.k.valueAt(i).inBackground = inBackground;
            }
        }
    }
}
