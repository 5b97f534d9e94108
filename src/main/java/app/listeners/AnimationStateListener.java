/*
 * Reacts to view animation events, choosing its action by the kind fixed at construction. With
 * kind 1 it clears the home screen's animationFinished flag when the animation starts and sets it
 * when it ends, so the home click handlers ignore taps while it runs. Kind 0 does nothing, and any
 * other kind makes the workout screen's card layout visible when the animation ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

import androidx.appcompat.app.AppCompatActivity;

public final class AnimationStateListener implements Animation.AnimationListener {
   public AnimationStateListener(AppCompatActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onAnimationStart(Animation animation) {
      switch(kind) {
      case 1:
         ((ActivityHome)target).animationFinished = false;
      default:
      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      switch(kind) {
      case 0:
         break;
      case 1:
         ((ActivityHome)target).animationFinished = true;
         break;
      default:
         ((ActivityWorkout)target).cardLayout.setVisibility(View.VISIBLE);
         break;
      }

   }

   /**
    * Decides how target is cast: kind 1 needs an ActivityHome, and kinds other than 0 and 1 need
    * an ActivityWorkout, or the end callback throws ClassCastException.
    */
   public final int kind;
   public final AppCompatActivity target;
}
