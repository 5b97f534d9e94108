// Stand-in for the rate-dialog library's Rate button: opens the store listing, then never asks again.
package ratedialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateButtonListener implements DialogInterface.OnClickListener {
    private final DialogOptions options;
    private final Activity activity;

    public RateButtonListener(DialogOptions options, Activity activity) {
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(options.storeUri + activity.getPackageName())));
        LaterOrNoButtonListener.neverAgain(activity);
    }
}
