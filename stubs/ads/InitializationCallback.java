// Stand-in for the Google Mobile Ads initialisation callback of the start-up manager.
package ads;

public class InitializationCallback {
    public final MobileAdsManager manager;

    public InitializationCallback(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.complete();
    }
}
