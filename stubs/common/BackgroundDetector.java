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
        void a(boolean inBackground);
    }

    public static final BackgroundDetector x = new BackgroundDetector();
    private final ArrayList<Listener> listeners = new ArrayList<>();
    private boolean registered;

    public static synchronized void b(Application application) {
        if (!x.registered) {
            application.registerActivityLifecycleCallbacks(x);
            application.registerComponentCallbacks(x);
            x.registered = true;
        }
    }

    public synchronized void a(Listener listener) {
        listeners.add(listener);
    }

    private synchronized void notifyListeners(boolean inBackground) {
        for (Listener listener : listeners) {
            listener.a(inBackground);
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
