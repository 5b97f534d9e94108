// Stand-in for the rate-dialog library's Rate button: opens the store listing, then never asks again.
package w8;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.co1;

public final class b_2 implements DialogInterface.OnClickListener {
    private final co1 options;
    private final Activity activity;

    public b_2(co1 options, Activity activity) {
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(options.storeUri + activity.getPackageName())));
        c_2.neverAgain(activity);
    }
}
