/*
 * Click handler for the settings screen; kind chooses the action. Kind 0 goes back, 1 opens the
 * privacy address from resources, 2 shares a store link for this app through a chooser, and any
 * other value opens the app's store page. That last case first tries a market: URI and falls back
 * to a web address for the same package if no app handles it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivitySetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; every value above 2 opens the store page.
     */
    public final int kind;
    public final ActivitySetting activity;

    public SettingClickListener(ActivitySetting activitySetting, int kind){
        this.kind = kind;
        this.activity = activitySetting;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                activity.onBackPressed();
            }
            case 1 -> {
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_url)));
                activity.startActivity(privacyIntent);
            }
            case 2 -> {
                // The share goes through the screen's own reference to itself (its field
                // activity); both are the same ActivitySetting.
                final ActivitySetting host = activity.activity;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Built from the running package name, so the link always points at the installed
                // app's own listing.
                final String referralLink = "https://play.google.com/store/apps/details?id=" + host.getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, referralLink);
                // The chooser asks the user for a target app each time, using share_friends as its
                // title.
                host.startActivity(Intent.createChooser(share, host.getResources().getString(R.string.share_friends)));
            }
            default -> {
                final String appPackageName = activity.getPackageName();
                // If no app handles market: URIs, startActivity throws ActivityNotFoundException,
                // and the catch opens the web page instead.
                try {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException _unused) {
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "http://play.google.com/store/apps/details?id="
                                                    + appPackageName)));
                }
            }
        }
    }
}
