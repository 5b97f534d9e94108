/*
 * Click handler for the exercise detail dialog: direction 0 acts as back, 1 moves to the next
 * exercise, and any other value moves to the previous one.
 */
package app.listeners;

import android.view.View;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityDialog;

public final class DialogNavigationListener implements View.OnClickListener {
   public DialogNavigationListener(ActivityDialog dialog, int direction) {
      this.direction = direction;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      switch(direction) {
      case 0:
         dialog.onBackPressed();
         break;
      case 1:
         // Navigation stops at the last entry: with 5 exercises and exerciseIndex 4, the check 4 <
         // 4 is false and the click does nothing.
         if (dialog.exerciseIndex < dialog.exercises.size() - 1) {
            int nextIndex = dialog.exerciseIndex + 1;
            dialog.exerciseIndex = nextIndex;
            dialog.showExercise(nextIndex);
         }
         break;
      default:
         // Navigation stops at the first entry, so exerciseIndex never goes below 0; the index is
         // stored before showExercise renders it.
         if (dialog.exerciseIndex > 0) {
            int previousIndex = dialog.exerciseIndex - 1;
            dialog.exerciseIndex = previousIndex;
            dialog.showExercise(previousIndex);
         }
      }

   }

   public final int direction;
   public final ActivityDialog dialog;
}
