// Stand-in for the Google Mobile Ads app-open ad loader; no network: a load answers on the main
// thread with a full-screen ad of the unit.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import client.ClientParams;
import requests.LoadRequest;

public final class AppOpenAdLoader {
    public final Context context;
    public final AdLoadCallback callback;
    public final ClientParams params;
    public final String adUnitId;
    public final int orientation;

    public AppOpenAdLoader(Context context, AdLoadCallback callback, ClientParams params, String adUnitId, int orientation) {
        this.context = context;
        this.callback = callback;
        this.params = params;
        this.adUnitId = adUnitId;
        this.orientation = orientation;
    }

    /** Loads the ad for the request. */
    public void load(LoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new FullScreenAd(adUnitId)));
    }
}
