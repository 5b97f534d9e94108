package prefs;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Workout settings kept in "7minworkoutPref" (the same file the workout settings screen writes).
 */
public final class WorkoutPrefs {
    public static final String PREFS = "7minworkoutPref";
    /** Exercise time in seconds when none was saved; the settings allow 15 to 120. */
    public static final int DEFAULT_EXERCISE_TIME = 30;

    public static boolean isSoundEnabled(Context context) {
        // With nothing saved, sound counts as on.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("soundEnabled", true);
    }

    public static void setSoundEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("soundEnabled", enabled).apply();
    }

    public static int getExerciseDuration(Context context) {
        // The saved value is returned unchecked. Only a missing value falls back to 30 here.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("exerciseTime", DEFAULT_EXERCISE_TIME);
    }

    /** Keeps the screen on while the workout runs; cleared while a full-screen ad covers it. */
    public static void setWorkoutActive(Activity activity, boolean active) {
        // The flag is held by the window, so it lasts only as long as this activity's window and
        // needs no reset elsewhere.
        if (active) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
