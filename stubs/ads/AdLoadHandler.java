// Stand-in for the Google Mobile Ads full-screen ad load callback; no network.
package ads;

public abstract class AdLoadHandler extends AdLoadCallback {
}
