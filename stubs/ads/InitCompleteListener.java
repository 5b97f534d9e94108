// Stand-in for the Google Mobile Ads initialisation-complete listener; no network.
package ads;

public interface InitCompleteListener {
    void onInitializationComplete();
}
