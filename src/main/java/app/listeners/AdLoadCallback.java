/*
 * Takes the result of a full-screen ad load for the home screen and stores it in one of three
 * slots on the activity, chosen by mode. Mode 0 uses interstitialAd, mode 1 uses interstitialAd2,
 * and any other value uses calendarInterstitialAd. On success the ad is stored, its loading flag
 * is cleared and a NavigationCallback with code 1, 2 or 3 is attached. On failure the slot is
 * nulled, the flag is cleared and the matching load method on the activity runs again with one
 * fewer attempt. In mode 1, either outcome also dismisses secondaryDialog if it is showing.
 */
package app.listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

import adcore.LoadError;
import ads.AdLoadHandler;
import ads.FullScreenAd;

public final class AdLoadCallback extends AdLoadHandler {
    /**
     * Picks the slot in both callbacks; 0 and 1 have their own slots, and every other value shares
     * the calendar slot.
     */
    public final int mode;
    public final ActivityHome activity;
    public final int attempts;

    public AdLoadCallback(ActivityHome activityHome, int attempts, int mode){
        this.mode = mode;
        this.activity = activityHome;
        this.attempts = attempts;
    }

    /**
     * Clears the slot's loading flag here, as the failure path also does, so the flag never stays
     * true once a load has answered.
     */
    public final void bindAd(FullScreenAd loadedAd) {
        switch (mode) {
            case 0 -> {
                activity.interstitialAd = loadedAd;
                activity.interstitialLoading = false;
                // The callback gets this object and a code that tells which slot the ad came from.
                loadedAd.setContentCallback(new NavigationCallback(this,1));
            }
            case 1 -> {
                activity.interstitialAd2 = loadedAd;
                activity.interstitialLoading2 = false;
                // secondaryDialog may be null or already closed, so it is dismissed only when it
                // is set and showing.
                if (activity.secondaryDialog != null && activity.secondaryDialog.isShowing()) {
                    activity.secondaryDialog.dismiss();
                }
                // Reads back through activity.interstitialAd2, which was set to loadedAd two lines
                // up.
                activity.interstitialAd2.setContentCallback(new NavigationCallback(this, 2));
            }
            default -> {
                activity.calendarInterstitialAd = loadedAd;
                activity.calendarInterstitialLoading = false;
                loadedAd.setContentCallback(new NavigationCallback(this, 3));
            }
        }
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        // attempts counts down; each failure retries with attempts - 1, so attempts 2 allows up
        // to three attempts and a failure at 0 stops.
        switch (mode) {
            case 0 -> {
                // Nulling the slot on failure stops an earlier ad from staying in it.
                activity.interstitialAd = null;
                activity.interstitialLoading = false;
                if (attempts > 0) {
                    int previous = attempts - 1;
                    activity.loadInterstitial(previous);
                }
            }
            case 1 -> {
                activity.interstitialAd2 = null;
                activity.interstitialLoading2 = false;
                if (activity.secondaryDialog != null && activity.secondaryDialog.isShowing()) {
                    activity.secondaryDialog.dismiss();
                }
                if (attempts > 0) {
                    int previous = attempts - 1;
                    activity.loadInterstitial2(previous);
                }
            }
            default -> {
                activity.calendarInterstitialAd = null;
                activity.calendarInterstitialLoading = false;
                if (attempts > 0) {
                    int previous = attempts - 1;
                    activity.loadCalendarInterstitial(previous);
                }
            }
        }
    }

    @Override
    public final void onLoaded(Object o) {
        // The loaded object is assumed to be a FullScreenAd; anything else throws ClassCastException.
        FullScreenAd ad = (FullScreenAd) o;
        // Every branch calls bindAd, which does its own switch on mode.
        switch (mode) {
            case 0 ->  bindAd(ad);
            case 1 ->  bindAd(ad);
            default ->  bindAd(ad);
        }
    }
}
