package dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import prefs.WorkoutPrefs;

/**
 * Positive button of the sound option dialog (kind 1): saves the switch, which turns the workout's
 * sounds and speech on or off.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;
    public final SwitchCompat soundSwitch;

    public DialogClickListener(AppCompatActivity activity, int kind, SwitchCompat soundSwitch) {
        this.activity = activity;
        this.kind = kind;
        this.soundSwitch = soundSwitch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 1 saves; any other kind just dismisses.
        if (kind == 1) {
            // Reads the switch when the button is pressed, so the saved value is what the user
            // left it at.
            WorkoutPrefs.setSoundEnabled(activity, soundSwitch.isChecked());
        }
        dialog.dismiss();
    }
}
