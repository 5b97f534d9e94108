// Stand-in for the Google Mobile Ads interstitial: a plain stand-in, no network.
// A load answers on the main thread; show() reports displayed, then dismissed.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.LoadError;
import adevents.ContentCallback;

public class FullScreenAd {
    /** Setting of the stand-in: how many of the next loads answer "no fill" (0: all load). */
    public static int failingLoads;

    public final String unitId;
    public ContentCallback contentCallback;
    public boolean shown;

    public FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, AdLoadHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingLoads > 0) {
                failingLoads--;
                handler.onLoadFailed(new LoadError(3, "No fill."));
            } else {
                handler.onLoaded(new FullScreenAd(unitId));
            }
        });
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        ContentCallback callback = contentCallback;
        if (shown) {
            if (callback != null) {
                callback.onConsumed();
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onDisplayed();
            // Dismisses right after display, while the real ad stays until the user closes it.
            new Handler(Looper.getMainLooper()).post(callback::onDismissed);
        }
    }
}
