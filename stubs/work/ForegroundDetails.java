// Stand-in for the work scheduler's foreground info: the notification shown while work runs.
package work;

import android.app.Notification;

public class ForegroundDetails {
    public final int notificationId;
    public final Notification notification;

    public ForegroundDetails(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
