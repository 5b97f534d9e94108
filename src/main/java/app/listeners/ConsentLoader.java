/*
 * Handles the result of a consent information update for the home screen. A failed update only
 * closes the privacy dialog. A successful one goes straight to the post-dismissal work of a kind 1
 * ConsentCallback when ads can already be requested. Otherwise it loads a consent form whose
 * success and failure listeners both carry that same callback.
 */
package app.listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

import consent.ConsentComponent;
import consent.ConsentState;
import consent.FormFactoryHolder;
import consent.FormManager;
import consent.FormTask;
import consent.MainThread;
import consentapi.UpdateFailureListener;
import consentapi.UpdateSuccessListener;
import handlers.FailureRelay;
import messaging.ConsentException;
import messaging.ConsentForm;

public final class ConsentLoader implements UpdateSuccessListener, UpdateFailureListener {
   public ConsentLoader(ActivityHome home) {
      this.home = home;
   }

   @Override
   public void onUpdateFailure() {
      home.dismissPrivacyDialog();
   }

   // Muestra el formulario de consentimiento solo si todavía no se pueden pedir anuncios.
   @Override
   public void onUpdateSuccess() {
      ConsentCallback dismissListener = new ConsentCallback(home, 1);
      if (((ConsentState)ConsentComponent.get(home).consentStateProvider.provide()).canRequestAds()) {
         // The kind 1 callback ignores its argument, so passing null runs the same dismissal, ads
         // and visibility steps as after a real form.
         dismissListener.onFormDismissed(null);
      } else {
         FormManager formManager = (FormManager)ConsentComponent.get(home).formManagerProvider.provide();
         MainThread.check();
         FormTask successListener = new FormTask(home, dismissListener);
         FailureRelay failureListener = new FailureRelay(21, dismissListener);
         MainThread.check();
         ConsentForm source = (ConsentForm)formManager.formSource.get();
         // With no form source nothing is loaded; instead, the failure listener receives an issue
         // built from a ConsentException with code 3.
         if (source == null) {
            failureListener.onFailure(new ConsentException("No available form can be built.", 3).toFormIssue());
         } else {
            FormTask builder = (FormTask)formManager.builderProvider.provide();
            // The source is assigned to the provided builder before the factory is created from
            // the builder's target and the same source.
            builder.source = source;
            new FormFactoryHolder(builder.target, source).factory.create()
                  .load(successListener, failureListener);
         }
      }
   }

   public final ActivityHome home;
}
