// Stand-in for the Google Mobile Ads settings manager: keeps what it is given; no network.
package h4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.xl;

public class b1_2 {
    public h2_2 initCallback;
    public xl adapterCreator;
    public t2_2 requestConfiguration;

    public void p1(h2_2 callback) throws RemoteException {
        initCallback = callback;
    }

    public void u0(xl creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void M2(t2_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    /** Starts the SDK; the stand-in has nothing to set up, so it reports completion. */
    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
