// Stand-in for Firebase's process-wide background state listener: passes the state to every app.
package firebase;

import java.util.concurrent.atomic.AtomicReference;

public final class GlobalBackgroundStateListener implements common.BackgroundDetector.Listener {
    public static final AtomicReference<GlobalBackgroundStateListener> INSTANCE = new AtomicReference<>();

    @Override
    public void onBackgroundStateChanged(boolean inBackground) {
        // Unlike Firebase, sets every app, ignoring automatic resource management.
        synchronized (FirebaseApp.LOCK) {
            for (int i = 0; i < FirebaseApp.INSTANCES.size(); i++) {
                FirebaseApp.INSTANCES.valueAt(i).inBackground = inBackground;
            }
        }
    }
}
