// Stand-in for the Google Mobile Ads settings manager: keeps what it is given; no network.
package ads;

import android.os.RemoteException;

public class MobileAdsSettingManager {
    public InitializationCallback initCallback;
    public AdapterCreator adapterCreator;
    public RequestConfigurationParcel requestConfiguration;

    public void setInitCallback(InitializationCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    /** Starts the SDK; the stand-in has nothing to set up, so it reports completion. */
    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
