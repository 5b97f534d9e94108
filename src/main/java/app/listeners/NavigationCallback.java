/*
 * Reacts to full-screen ad lifecycle events and takes the user on to the screen the ad
 * interrupted. Kind selects both the activity and the ad field it manages: 0 is the exercise
 * list's ad leading to the workout, 1 to 3 are the home screen's workout, exercise list and
 * calendar ads, and other kinds are the workout screen's ad. onConsumed and onDismissed both clear
 * the stored ad. The home kinds request a replacement with count 5 before navigating, and kind 4
 * pauses the workout while the ad is shown.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityCalendar;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityExerciseList;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

import adevents.ContentCallback;
import ads.AdLoadHandler;
import prefs.WorkoutPrefs;

// kind 0 y 4 vienen de ExerciseStepHandler; 1 a 3 de AdLoadCallback.
public final class NavigationCallback extends ContentCallback {
   /**
    * target must be an ExerciseStepHandler for kind 0 and for any kind outside 0 to 3, and an
    * AdLoadCallback for kinds 1 to 3, matching the casts below.
    */
   public NavigationCallback(AdLoadHandler target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onConsumed() {
      switch(kind) {
      // Clearing the field makes the click handlers fall back to direct navigation instead of
      // showing the same ad again.
      case 0:
         ((ActivityExerciseList)((ExerciseStepHandler)target).activity).interstitialAd = null;
         break;
      case 1:
         ((AdLoadCallback)target).activity.interstitialAd = null;
         break;
      case 2:
         ((AdLoadCallback)target).activity.interstitialAd2 = null;
         break;
      case 3:
         ((AdLoadCallback)target).activity.calendarInterstitialAd = null;
         break;
      default:
         ((ActivityWorkout)((ExerciseStepHandler)target).activity).interstitialAd = null;
         break;
      }

   }

   @Override
   public void onDisplayed() {
      switch(kind) {
      // Only kind 4 reacts here: the workout is paused so speech, sound and the controls do not
      // run while the ad is on screen.
      case 4:
         ExerciseStepHandler manipulador = (ExerciseStepHandler)target;
         ActivityWorkout workout = (ActivityWorkout)manipulador.activity;
         if (workout.speech != null && workout.speech.isSpeaking()) {
            workout.speech.stop();
         }

         if (workout.mediaPlayer != null) {
            workout.mediaPlayer.release();
            workout.mediaPlayer = null;
         }

         // Disabling TTS, clearing the workout-active preference and disabling the five buttons
         // keep the user from acting until onDismissed turns them back on.
         workout.ttsEnabled = false;
         WorkoutPrefs.setWorkoutActive(workout, false);
         workout.playButton.setEnabled(false);
         workout.nextButton.setEnabled(false);
         workout.closeButton.setEnabled(false);
         workout.pauseButton.setEnabled(false);
         workout.infoButton.setEnabled(false);
      default:
      }
   }

   @Override
   public void onDismissed() {
      switch(kind) {
      // The exercise list does not request a new ad here; it only opens the workout once the ad
      // closes.
      case 0:
         ActivityExerciseList list = (ActivityExerciseList)((ExerciseStepHandler)target).activity;
         list.interstitialAd = null;
         Context appContext = list.getApplicationContext();
         list.startActivity(new Intent(appContext, ActivityWorkout.class));
         break;
      case 1:
         ActivityHome activity = ((AdLoadCallback)target).activity;
         activity.interstitialAd = null;
         // Each home kind requests a replacement with count 5 before navigating, so a later tap
         // can show an ad again.
         activity.loadInterstitial(5);
         appContext = activity.getApplicationContext();
         activity.startActivity(new Intent(appContext, ActivityWorkout.class));
         break;
      case 2:
         activity = ((AdLoadCallback)target).activity;
         activity.interstitialAd2 = null;
         activity.loadInterstitial2(5);
         appContext = activity.getApplicationContext();
         activity.startActivity(new Intent(appContext, ActivityExerciseList.class));
         break;
      case 3:
         activity = ((AdLoadCallback)target).activity;
         activity.calendarInterstitialAd = null;
         activity.loadCalendarInterstitial(5);
         appContext = activity.getApplicationContext();
         activity.startActivity(new Intent(appContext, ActivityCalendar.class));
         break;
      // Undoes the pause from onDisplayed: it marks the workout active, turns TTS back on, plays a
      // sound, shows the completion dialog and re-enables the five controls. This branch also runs
      // for kinds above 4, which onDisplayed does not pause.
      default:
         ActivityWorkout workout = (ActivityWorkout)((ExerciseStepHandler)target).activity;
         workout.interstitialAd = null;
         WorkoutPrefs.setWorkoutActive(workout, true);
         workout.ttsEnabled = true;
         workout.playSound(3);
         workout.showCompleteDialog();
         workout.playButton.setEnabled(true);
         workout.nextButton.setEnabled(true);
         workout.closeButton.setEnabled(true);
         workout.pauseButton.setEnabled(true);
         workout.infoButton.setEnabled(true);
      }

   }

   public final int kind;
   public final AdLoadHandler target;
}
