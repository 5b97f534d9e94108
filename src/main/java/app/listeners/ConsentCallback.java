/*
 * Runs after a consent form is dismissed, in one of two modes set by kind. Kind 0 only reports a
 * form issue as a short toast. Any other kind finishes the privacy step on the home screen. It
 * closes the privacy dialog, shows a timed loading dialog once, and starts mobile ads when consent
 * allows requests. It then shows or hides the consent-change controls to match whether a privacy
 * choice is required, storing that state under "ocultar_consent".
 */
package app.listeners;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import consentapi.FormDismissListener;
import consentapi.FormIssue;
import consentapi.PrivacyStatus;

public final class ConsentCallback implements FormDismissListener {
   public ConsentCallback(ActivityHome home, int kind) {
      this.kind = kind;
      this.home = home;
   }

   @Override
   public void onFormDismissed(FormIssue error) {
      switch(kind) {
      case 0:
         // A null issue means the form closed without error, so no toast is shown.
         if (error != null) {
            Toast.makeText(home.getApplicationContext(), error.message, Toast.LENGTH_SHORT).show();
         }
         break;
      default:
         home.dismissPrivacyDialog();
         if (!ActivityHome.adsConsentGiven) {
            // The flag is set before the dialog is built, so later dismissals skip this block
            // while the static flag stays true.
            ActivityHome.adsConsentGiven = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(home);
            LayoutInflater inflater = LayoutInflater.from(home);
            View view = inflater.inflate(R.layout.activity_cargaentrenamiento, null);
            builder.setView(view);
            // The dialog is not cancelable, so it stays open until the HomeDelayedTask of kind 1
            // posted below dismisses it after 8000 ms.
            builder.setCancelable(false);
            home.secondaryDialog = builder.create();
            home.secondaryDialog.show();
            Handler dismissHandler = new Handler();
            dismissHandler.postDelayed(new HomeDelayedTask(home, 1), 8000L);
         }

         if (home.consentInformation.canRequestAds()) {
            home.initMobileAds();
         }

         boolean shouldShowMessage = false;
         // The consent controls are shown only when a privacy choice is required. Otherwise they
         // are hidden (INVISIBLE).
         if (home.consentInformation.getPrivacyStatus() == PrivacyStatus.REQUIRED) {
            shouldShowMessage = true;
         }

         // "ocultar_consent" guarda si los controles de consentimiento están ocultos.
         if (shouldShowMessage) {
            // The preference is written only when the visibility actually flips. For example,
            // status REQUIRED with a stored true shows all three views and stores false, while
            // REQUIRED with a stored false changes nothing.
            if (ActivityHome.prefs.getBoolean("ocultar_consent", false)) {
               home.consentChangeImage.setVisibility(View.VISIBLE);
               home.changeConsentText.setVisibility(View.VISIBLE);
               home.consentChangeLayout.setVisibility(View.VISIBLE);
               ActivityHome.prefsEditor.putBoolean("ocultar_consent", false).apply();
            }
         } else if (!ActivityHome.prefs.getBoolean("ocultar_consent", false)) {
            home.consentChangeImage.setVisibility(View.INVISIBLE);
            home.changeConsentText.setVisibility(View.INVISIBLE);
            home.consentChangeLayout.setVisibility(View.INVISIBLE);
            ActivityHome.prefsEditor.putBoolean("ocultar_consent", true).apply();
         }
      }

   }

   public final int kind;
   public final ActivityHome home;
}
