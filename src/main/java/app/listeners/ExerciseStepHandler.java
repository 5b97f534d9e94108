/*
 * Receives full-screen ad load results for either the exercise list (kind 0) or the workout screen
 * (any other kind). A loaded ad is stored on the activity and its pending flag is cleared. A
 * NavigationCallback of kind 0 or 4 is then attached to handle what happens when the ad is shown
 * and closed. A failed load clears the stored ad and, while index is above zero, asks the activity
 * to load again with index - 1.
 */
package app.listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityExerciseList;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

import adcore.LoadError;
import ads.AdLoadHandler;
import ads.FullScreenAd;
import androidx.appcompat.app.AppCompatActivity;

public final class ExerciseStepHandler extends AdLoadHandler {
   public ExerciseStepHandler(AppCompatActivity activity, int index, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.index = index;
   }

   /**
    * The activity must match kind: kind 0 casts it to ActivityExerciseList and any other kind to
    * ActivityWorkout.
    */
   public void bindListener(FullScreenAd loadedAd) {
      switch(kind) {
      case 0:
         ((ActivityExerciseList)activity).interstitialAd = loadedAd;
         ((ActivityExerciseList)activity).interstitialRequested = false;
         loadedAd.setContentCallback(new NavigationCallback(this, 0));
         break;
      default:
         ((ActivityWorkout)activity).interstitialAd = loadedAd;
         ((ActivityWorkout)activity).interstitialShown = false;
         loadedAd.setContentCallback(new NavigationCallback(this, 4));
      }

   }

   // Reintenta la carga mientras queden intentos en index.
   @Override
   public void onLoadFailed(LoadError error) {
      switch(kind) {
      case 0:
         ((ActivityExerciseList)activity).interstitialAd = null;
         ((ActivityExerciseList)activity).interstitialRequested = false;
         // index acts as a countdown of retries: a failure with index 2 requests a load with index
         // 1, and a failure with index 0 requests nothing.
         if (index > 0) {
            ((ActivityExerciseList)activity).showInterstitial(index - 1);
         }
         break;
      default:
         ((ActivityWorkout)activity).interstitialAd = null;
         ((ActivityWorkout)activity).interstitialShown = false;
         if (index > 0) {
            ((ActivityWorkout)activity).loadInterstitial(index - 1);
         }
      }

   }

   @Override
   public void onLoaded(Object loadedAd) {
      switch(kind) {
      case 0:
         // Both branches are identical; the loaded object must be a FullScreenAd or the cast
         // throws.
         bindListener((FullScreenAd)loadedAd);
         break;
      default:
         bindListener((FullScreenAd)loadedAd);
      }

   }

   public final int kind;
   public final AppCompatActivity activity;
   public final int index;
}
