/*
 * Routes every click on the home screen through one listener whose action code picks the
 * behaviour. Actions 0 to 4 open the calendar, workout, exercise list, settings and workout
 * settings screens. They act only after the intro animation has finished and the screen has been
 * resumed, and the first three show a preloaded interstitial instead when one exists. Action 5
 * opens or refreshes the consent form. Any other action accepts the privacy notice and starts the
 * consent and Firebase setup, handing off to delayed and consent callbacks that finish the work
 * later.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityCalendar;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityExerciseList;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivitySetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkoutSetting;

import consent.ConsentComponent;
import consent.ConsentState;
import consent.FormManager;
import consent.FormResultTask;
import consent.LoadedForm;
import consent.MainThread;
import consentapi.PrivacyStatus;
import consentapi.UpdateParams;
import app.events.Dispatcher;

import support.SuccessRelay;

import java.util.concurrent.Executor;

import app.insets.TaskRunnable;
import runtime.ConsentUpdater;

public final class HomeClickListener implements View.OnClickListener {
   public HomeClickListener(ActivityHome home, int action) {
      this.action = action;
      this.home = home;
   }

   @Override
   public void onClick(View v) {
      switch(action) {
      case 0:
         if (home.animationFinished && home.resumed) {
            // Clearing resumed blocks further navigation taps until it is set true again, so a
            // double tap opens only one screen.
            home.resumed = false;
            if (home.calendarInterstitialAd != null) {
               // The calendar is then opened by the ad's dismissal callback (NavigationCallback
               // kind 3), which also requests a replacement ad.
               home.calendarInterstitialAd.show(home);
            } else {
               // Without a preloaded ad, a new one is requested with a count of 5 only when
               // consent allows ad requests, and the calendar opens right away.
               if (home.consentInformation.canRequestAds()) {
                  home.loadCalendarInterstitial(5);
               }

               home.startActivity(new Intent(home.getApplicationContext(), ActivityCalendar.class));
            }
         }
         break;
      case 1:
         if (home.animationFinished && home.resumed) {
            home.resumed = false;
            if (home.interstitialAd != null) {
               home.interstitialAd.show(home);
            } else {
               if (home.consentInformation.canRequestAds()) {
                  home.loadInterstitial(5);
               }

               home.startActivity(new Intent(home.getApplicationContext(), ActivityWorkout.class));
            }
         }
         break;
      case 2:
         if (home.animationFinished && home.resumed) {
            home.resumed = false;
            if (home.interstitialAd2 != null) {
               home.interstitialAd2.show(home);
            } else {
               if (home.consentInformation.canRequestAds()) {
                  home.loadInterstitial2(5);
               }

               home.startActivity(new Intent(home.getApplicationContext(), ActivityExerciseList.class));
            }
         }
         break;
      case 3:
         // The settings screens carry no ad but keep the same animation and resumed guard.
         if (home.animationFinished && home.resumed) {
            home.resumed = false;
            home.startActivity(new Intent(home.getApplicationContext(), ActivitySetting.class));
         }
         break;
      case 4:
         if (home.animationFinished && home.resumed) {
            home.resumed = false;
            home.startActivity(new Intent(home.getApplicationContext(), ActivityWorkoutSetting.class));
         }
         break;
      case 5:
         // The consent controls respond only while they are shown.
         if (home.consentChangeLayout.getVisibility() == View.VISIBLE) {
            // This kind 0 callback only reports form issues as toasts.
            ConsentCallback consentListener = new ConsentCallback(home, 0);
            FormManager consentForm = (FormManager)ConsentComponent.get(home).formManagerProvider.provide();
            MainThread.check();
            ConsentState consentInfo = (ConsentState)ConsentComponent.get(home).consentStateProvider.provide();
            Handler mainHandler;
            FormResultTask formTask;
            // Four outcomes follow. With no consent state, result 0 is posted. A missing form with
            // a status other than NOT_REQUIRED posts result 1 and may retry the update.
            // NOT_REQUIRED posts result 2. Otherwise a loaded form is shown, or result 3 is
            // posted.
            if (consentInfo == null) {
               mainHandler = MainThread.handler;
               formTask = new FormResultTask(consentListener, 0);
            } else {
               boolean formAvailable = consentInfo.formHolder.current.get() != null;
               PrivacyStatus notRequired = PrivacyStatus.NOT_REQUIRED;
               // Sin formulario disponible se reintenta la actualización del consentimiento.
               if (!formAvailable && consentInfo.getPrivacyStatus() != notRequired) {
                  // Result 1 is posted before the retry decision, so it goes out whether or not
                  // the retry starts.
                  MainThread.handler.post(new FormResultTask(consentListener, 1));
                  boolean updateCalled;
                  synchronized (consentInfo.lock) {
                     updateCalled = consentInfo.updateCalled;
                  }

                  // A retry runs only after an earlier update and never alongside another one. The
                  // in-progress flag is set before the task is queued, so a second tap in between
                  // takes the logging branch.
                  if (updateCalled && !consentInfo.isRetryInProgress()) {
                     consentInfo.setRetryInProgress(true);
                     UpdateParams prepared = consentInfo.lastParams;
                     SuccessRelay success = new SuccessRelay(22, consentInfo);
                     Dispatcher failure = new Dispatcher(27, consentInfo);
                     ConsentUpdater worker = consentInfo.worker;
                     ((Executor)worker.executor)
                        .execute(new TaskRunnable(worker, home, prepared, success, failure, 3, 0));
                     // This break leaves the whole switch, skipping the final post at the end of
                     // this case.
                     break;
                  }

                  String reason = "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                           + consentInfo.hasUpdateBeenCalled()
                           + ", retryRequestIsInProgress="
                           + consentInfo.isRetryInProgress();
                  Log.w("UserMessagingPlatform", reason);
                  break;
               }

               if (consentInfo.getPrivacyStatus() == notRequired) {
                  mainHandler = MainThread.handler;
                  formTask = new FormResultTask(consentListener, 2);
               } else {
                  LoadedForm completer = (LoadedForm)consentForm.loadedForm.get();
                  // A preloaded form is shown directly, and a FormPreloadTask is then queued on
                  // the form manager's executor; without a preloaded form, result 3 is posted.
                  if (completer != null) {
                     completer.show(home, consentListener);
                     Runnable cleanup = new consent.FormPreloadTask(25, consentForm);
                     consentForm.executor.execute(cleanup);
                     break;
                  }

                  mainHandler = MainThread.handler;
                  formTask = new FormResultTask(consentListener, 3);
               }
            }

            // Reached only by the three outcomes that set mainHandler and formTask; the retry,
            // logging and shown-form paths break out earlier.
            mainHandler.post(formTask);
         }
         break;
      default:
         // dialogDismissed is cleared first, so this block runs once for each time the flag is set
         // true.
         if (home.dialogDismissed) {
            home.dialogDismissed = false;
            home.requestConsentInfo();
            // Firebase setup runs only while the static firebaseInitialized flag is false.
            if (!ActivityHome.firebaseInitialized) {
               home.initFirebase();
            }

            ActivityHome.prefsEditor.putInt("ppcy", 1).apply();
            // The progress bar is shown while the consent request runs. HomeDelayedTask kind 0
            // closes the privacy dialog 8000 ms later on the main looper, whether or not the
            // request has returned.
            home.progressBar.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new HomeDelayedTask(home, 0), 8000L);
         }
      }

   }

   public final int action;
   public final ActivityHome home;
}
