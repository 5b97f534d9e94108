// Stand-in for Play services' background detector: tells listeners when the app goes to the
// background (UI hidden) or comes back (an activity resumed).
package common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public interface Listener {
        void onBackgroundStateChanged(boolean inBackground);
    }

    public static final BackgroundDetector INSTANCE = new BackgroundDetector();
    private final ArrayList<Listener> listeners = new ArrayList<>();
    private boolean registered;

    public static synchronized void initialize(Application application) {
        if (!INSTANCE.registered) {
            application.registerActivityLifecycleCallbacks(INSTANCE);
            application.registerComponentCallbacks(INSTANCE);
            INSTANCE.registered = true;
        }
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    private synchronized void notifyListeners(boolean inBackground) {
        for (Listener listener : listeners) {
            listener.onBackgroundStateChanged(inBackground);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This stub sends false on every resume, even when already in the foreground. Play
        // services' detector reports only real changes of state, and activity creation also counts
        // there.
        notifyListeners(false);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
    @Override public void onConfigurationChanged(Configuration configuration) { }
    @Override public void onLowMemory() { }
}
