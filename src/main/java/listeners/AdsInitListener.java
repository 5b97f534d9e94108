package listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

import ads.InitCompleteListener;

/**
 * Waits for the Mobile Ads start; once it completes, the home screen's three interstitials load
 * with 5 tries each.
 */
public final class AdsInitListener implements InitCompleteListener {
    public final ActivityHome home;

    public AdsInitListener(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onInitializationComplete() {
        // These loads start only from this callback, after initialization has completed.
        home.loadInterstitial(5);
        home.loadCalendarInterstitial(5);
        home.loadInterstitial2(5);
    }
}
