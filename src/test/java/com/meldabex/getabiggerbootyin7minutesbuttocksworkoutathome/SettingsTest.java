/*
 * Tests the settings screen's links and the workout-time settings screen. The ActivitySetting rows
 * start a privacy view, a share chooser carrying the store link, and a store intent, which becomes
 * the web page once checkActivities leaves only a browser to answer. Each ActivityWorkoutSetting
 * row opens a dialog that shows a value in tv_time, steps it with prev/next, and has Set and
 * Cancel buttons. The tests read and write "7minworkoutPref" directly, so the stored values decide
 * what the dialogs start at and what Set must leave behind.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import prefs.WorkoutPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same file the workout screens read their times from, so values written here reach
     * ActivityWorkoutSetting and WorkoutPrefs.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("7minworkoutPref", 0);

    /** Privacy page, share chooser with the store link, store listing (web when no store app), back. */
    @Test
    public void settingsOpenPrivacyShareAndStore() {
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        settings.findViewById(R.id.view3s).performClick();
        assertEquals(Uri.parse(app.getString(R.string.privacy_url)), shadowOf(settings).getNextStartedActivity().getData());

        settings.findViewById(R.id.view1s).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.view2s).performClick();
        // With no resolution checks, the first store intent uses the market scheme.
        assertEquals("market", shadowOf(settings).getNextStartedActivity().getData().getScheme());

        // No store app: only a browser answers, so the web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here on, startActivity needs a resolving handler. The market intent now finds none,
        // so the screen's next click must start the http URL that the browser entry answers.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.view2s).performClick();
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());

        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    private static AlertDialog open(ActivityWorkoutSetting screen, int row) {
        screen.findViewById(row).performClick();
        // The latest dialog is the one the row click just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String shown(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so that any work the button posts runs before the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The saved times are shown; Set saves the stepped value (the workout reads it), Cancel keeps the old one. */
    @Test
    public void workoutSettingsShowSetAndCancel() {
        // commit writes the values synchronously, so they are stored before the activity is built
        // and reads them.
        prefs.edit().putInt("restTime", 20).putInt("countDownTime", 14).putInt("exerciseTime", 40).commit();
        ActivityWorkoutSetting screen = Robolectric.buildActivity(ActivityWorkoutSetting.class).setup().get();
        assertEquals("20 sec", screen.breakTimeValue.getText().toString());
        assertEquals("14 sec", screen.countValue.getText().toString());
        assertEquals("40 sec", screen.exerciseTimeValue.getText().toString());

        AlertDialog rest = open(screen, R.id.view1sws);
        assertEquals("20", shown(rest));
        rest.findViewById(R.id.btn_next).performClick();
        press(rest, DialogInterface.BUTTON_POSITIVE);
        // Next stepped 20 to 21, and Set both saved it and updated the row.
        assertEquals(21, prefs.getInt("restTime", 0));
        assertEquals("21 sec", screen.breakTimeValue.getText().toString());

        AlertDialog exercise = open(screen, R.id.view3sws);
        exercise.findViewById(R.id.btn_prev).performClick();
        press(exercise, DialogInterface.BUTTON_POSITIVE);
        // Read through WorkoutPrefs, the accessor the workout uses, so the key and file it reads
        // are checked too: 40 minus one step is 39.
        assertEquals(39, WorkoutPrefs.getExerciseDuration(app));
        assertEquals("39 sec", screen.exerciseTimeValue.getText().toString());

        AlertDialog count = open(screen, R.id.view2sws);
        count.findViewById(R.id.btn_next).performClick();
        assertEquals("15", shown(count));
        press(count, DialogInterface.BUTTON_NEGATIVE);
        // Cancel drops the stepped 15. The stored and shown value stays 14 and the dialog closes.
        assertEquals(14, prefs.getInt("countDownTime", 0));
        assertEquals("14 sec", screen.countValue.getText().toString());
        assertTrue(!count.isShowing());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Opens the row's dialog at value, taps the button twice and tells what it shows. */
    private String stepTwice(ActivityWorkoutSetting screen, int row, String key, int value, int button) {
        prefs.edit().putInt(key, value).commit();
        AlertDialog dialog = open(screen, row);
        dialog.findViewById(button).performClick();
        dialog.findViewById(button).performClick();
        // The TextView keeps its last text after dismiss, so the stepped value is still readable.
        dialog.dismiss();
        return shown(dialog);
    }

    /** Each time dialog steps by one and stops at both ends of its range. */
    @Test
    public void timeDialogsStopAtTheirBounds() {
        ActivityWorkoutSetting screen = Robolectric.buildActivity(ActivityWorkoutSetting.class).setup().get();
        // Bounds are rest 10 to 180, countdown 12 to 18 and exercise 15 to 120. Each case starts
        // one step from a bound, so the second tap has no effect: for example 11 goes to 10 and
        // stays 10.
        assertEquals("10", stepTwice(screen, R.id.view1sws, "restTime", 11, R.id.btn_prev));
        assertEquals("180", stepTwice(screen, R.id.view1sws, "restTime", 179, R.id.btn_next));
        assertEquals("12", stepTwice(screen, R.id.view2sws, "countDownTime", 13, R.id.btn_prev));
        assertEquals("18", stepTwice(screen, R.id.view2sws, "countDownTime", 17, R.id.btn_next));
        assertEquals("15", stepTwice(screen, R.id.view3sws, "exerciseTime", 16, R.id.btn_prev));
        assertEquals("120", stepTwice(screen, R.id.view3sws, "exerciseTime", 119, R.id.btn_next));
    }
}
