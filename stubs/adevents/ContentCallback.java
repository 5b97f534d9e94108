// Stand-in for the Google Mobile Ads full-screen content callback; a plain stand-in, no network.
package adevents;

public abstract class ContentCallback {
    /** The ad could not be shown (it was shown already). */
    public void onConsumed() {
    }

    public void onDisplayed() {
    }

    public void onDismissed() {
    }
}
