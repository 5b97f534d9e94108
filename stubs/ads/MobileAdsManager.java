// Stand-in for the Google Mobile Ads start-up manager (MobileAds.initialize): a plain stand-in,
// no network. Initialisation completes at once and calls the queued listeners.
package ads;

import android.content.Context;

import java.util.ArrayList;

public final class MobileAdsManager {
    private static MobileAdsManager instance;

    /** Lock of initializing, initialized and pendingListeners. */
    public final Object lock = new Object();
    /** Initialisation started and not yet complete. */
    public boolean initializing;
    /** Initialisation complete. */
    public boolean initialized;
    /** Lock of the start-up. */
    public final Object startLock = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<InitCompleteListener> pendingListeners = new ArrayList<>();
    public MobileAdsSettingManager settingManager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /** Whether initialisation has completed. */
    public boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    /** Creates the settings manager once. */
    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new MobileAdsSettingManager();
        }
    }

    /** Initialises on the calling thread. */
    public void runInitialization(Context context) {
        settingManager.initialize();
    }

    /** Marks initialisation complete and calls the listeners queued until now. */
    void complete() {
        ArrayList<InitCompleteListener> listeners;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (InitCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
