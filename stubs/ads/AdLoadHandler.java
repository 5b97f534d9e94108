// Stand-in for the Google Mobile Ads full-screen ad load callback (was k4.b_2); no network.
package ads;

public abstract class AdLoadHandler extends AdLoadCallback {
}
