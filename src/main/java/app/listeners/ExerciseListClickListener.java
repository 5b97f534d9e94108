/*
 * Click handler on the exercise list screen. Action 0 starts the workout, showing a loaded
 * interstitial first when there is one, and any other action behaves as back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityExerciseList;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

public final class ExerciseListClickListener implements View.OnClickListener {
   public ExerciseListClickListener(ActivityExerciseList activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      switch(action) {
      case 0:
         // enabledFlag is cleared on the first tap and is not set again here, so repeated taps
         // start at most one workout or ad through this listener.
         if (activity.enabledFlag) {
            activity.enabledFlag = false;
            if (activity.interstitialAd != null) {
               // When ExerciseStepHandler kind 0 bound this ad, its NavigationCallback starts the
               // workout once the ad is dismissed.
               activity.interstitialAd.show(activity);
            } else {
               activity.startActivity(new Intent(activity.getApplicationContext(), ActivityWorkout.class));
            }
         }
         break;
      default:
         activity.onBackPressed();
      }

   }

   public final int action;
   public final ActivityExerciseList activity;
}
