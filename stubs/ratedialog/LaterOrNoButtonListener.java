// Stand-in for the rate-dialog library's Later (kind 0: remind from now) and No (kind 1: never again) buttons.
package ratedialog;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

public final class LaterOrNoButtonListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final int kind;

    public LaterOrNoButtonListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            context.getSharedPreferences("android_rate_pref_file", 0).edit()
                    .putLong("android_rate_remind_interval", new Date().getTime()).apply();
        } else {
            neverAgain(context);
        }
    }

    static void neverAgain(Context context) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
