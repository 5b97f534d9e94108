/*
 * Delayed main-thread task for the home screen. Kind 0 closes the privacy dialog, and any other
 * kind closes the secondary loading dialog; the click and consent callbacks post it with an 8000
 * ms delay.
 */
package app.listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

public final class HomeDelayedTask implements Runnable {
   public HomeDelayedTask(ActivityHome home, int kind) {
      this.kind = kind;
      this.home = home;
   }

   @Override
   public void run() {
      switch(kind) {
      case 0:
         home.dismissPrivacyDialog();
         break;
      default:
         // These checks let the task run without effect when the dialog was never created or is
         // already closed.
         if (home.secondaryDialog != null && home.secondaryDialog.isShowing()) {
            home.secondaryDialog.dismiss();
         }
      }

   }

   public final int kind;
   public final ActivityHome home;
}
