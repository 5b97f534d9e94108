// Stand-in for the Google Mobile Ads load callback of every ad format (base of AdLoadHandler).
package ads;

import adcore.LoadError;

public abstract class AdLoadCallback {
    public void onLoadFailed(LoadError error) {
    }

    /** Receives the loaded ad. */
    public void onLoaded(Object loadedAd) {
    }
}
