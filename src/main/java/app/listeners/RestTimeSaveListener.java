/*
 * Saves a seconds value typed into a dialog to the "7minworkoutPref" preferences and updates the
 * matching label on the workout settings screen. restMode chooses the target: true writes
 * "restTime" and the break-time label, while false writes "countDownTime" and the countdown label.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkoutSetting;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

public final class RestTimeSaveListener implements DialogInterface.OnClickListener {
   public final ActivityWorkoutSetting activity;
   public final TextView valueView;

   public RestTimeSaveListener(ActivityWorkoutSetting activity, TextView valueView, boolean restMode) {
      this.activity = activity;
      this.valueView = valueView;
      this.restMode = restMode;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Parsing happens before either branch, so text that is not a plain integer throws
      // NumberFormatException and nothing is saved or shown.
      int segundos = Integer.parseInt(this.valueView.getText().toString());
      if (this.restMode) {
         // The file name must match the one the other settings listeners write to.
         SharedPreferences.Editor padrao = activity.getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
         padrao.putInt("restTime", segundos);
         padrao.apply();
         // Both labels use the same rest_time_text format, with the seconds as the first argument
         // and the localized sec string as the second.
         activity.breakTimeValue.setText(activity.getString(R.string.rest_time_text, segundos, activity.getResources().getString(R.string.sec)));
      } else {
         // In this branch the label is updated before the value is stored; apply() writes
         // asynchronously in both branches.
         activity.countValue.setText(activity.getString(R.string.rest_time_text, segundos, activity.getResources().getString(R.string.sec)));
         SharedPreferences.Editor padrao = activity.getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
         padrao.putInt("countDownTime", segundos);
         padrao.apply();
      }

   }

   public final boolean restMode;
}
