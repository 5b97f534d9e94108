/*
 * Clickable text span for the home screen that opens the privacy_url string resource with an
 * ACTION_VIEW intent, so the system picks the app that shows it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

public final class PrivacyLinkSpan extends ClickableSpan {

    public final ActivityHome activity;

    public PrivacyLinkSpan(ActivityHome activityHome){
        this.activity = activityHome;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
