// Stand-in for the work scheduler's foreground service intents.
package service;

import android.content.Context;
import android.content.Intent;
import work.ForegroundDetails;

public final class ForegroundIntents {
    /** An intent to this app's foreground service that starts the work's notification. */
    public static Intent createStartIntent(Context context, String workSpecId, ForegroundDetails details) {
        return new Intent("ACTION_START_FOREGROUND")
                .setPackage(context.getPackageName())
                .putExtra("KEY_WORKSPEC_ID", workSpecId)
                .putExtra("KEY_NOTIFICATION_ID", details.notificationId)
                .putExtra("KEY_NOTIFICATION", details.notification);
    }
}
