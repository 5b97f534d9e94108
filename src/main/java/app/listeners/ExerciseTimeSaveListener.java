/*
 * Saves the exercise duration chosen in a dialog. On click it reads whole seconds from the value
 * view, stores them as "exerciseTime" in the "7minworkoutPref" preferences and refreshes the
 * setting's label.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkoutSetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

public final class ExerciseTimeSaveListener implements DialogInterface.OnClickListener {
   public ExerciseTimeSaveListener(ActivityWorkoutSetting activity, TextView valueView) {
      this.activity = activity;
      this.valueView = valueView;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Throws NumberFormatException if the text is not a plain integer, such as an empty field,
      // before anything is saved.
      int segundos = Integer.parseInt(this.valueView.getText().toString());
      SharedPreferences.Editor padrao = activity.getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
      padrao.putInt("exerciseTime", segundos);
      padrao.apply();
      // The label uses rest_time_text with the seconds and the localized sec string as its two
      // arguments.
      activity.exerciseTimeValue.setText(activity.getString(R.string.rest_time_text, segundos, activity.getResources().getString(R.string.sec)));
   }

   public final ActivityWorkoutSetting activity;
   public final TextView valueView;
}
