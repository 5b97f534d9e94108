/*
 * Tests the home screen's privacy dialog on first launch, the rate prompt's thresholds and
 * buttons, its navigation buttons, the daily workout counter with its 24-hour countdown window,
 * and the exit dialog. State lives in two SharedPreferences files. The default file holds the
 * privacy flag, the rate thresholds, the counter and the window start. The rate file holds the
 * install date, the launch count and the reminder time. setUp accepts privacy, pins the thresholds
 * and clears the static AppRate instance, so each launch acts predictably.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Milliseconds; DAY works out to 86,400,000.
     */
    private static final long HOUR = 60L * 60 * 1000, DAY = 24 * HOUR;
    private Application app;
    private SharedPreferences prefs, rate;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The package's default preferences file, which holds the home screen's own keys such as
        // "ppcy", the MYRAND thresholds and "entrenos_hoy".
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        rate = app.getSharedPreferences("android_rate_pref_file", 0);
        ratedialog.AppRate.instance = null; // the shared rate instance would keep the previous test's application
        // privacy accepted; rate thresholds: 5 days installed, 7 launches, 5 days since "Later"
        prefs.edit().putInt("ppcy", 1).putInt("MYRAND", 5).putInt("MYRAND2", 7).putInt("MYRAND3", 5).apply();
    }

    private ActivityController<ActivityHome> launch() {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Stores a user's rate history, launches home and returns the rate dialog it shows, or null. */
    private AlertDialog rateDialogAfter(long installedAgo, int launches, long remindedAt) {
        // Stores how many launches came before this one. The launch below adds one, so a stored 6
        // reaches the threshold of 7.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - installedAgo)
                .putInt("android_rate_launch_times", launches)
                .putLong("android_rate_remind_interval", remindedAt).apply();
        // Clears earlier dialogs so that a null result means this launch showed no rate prompt.
        ShadowAlertDialog.reset();
        launch();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void privacyDialogOnFirstLaunch() {
        prefs.edit().remove("ppcy").apply();
        ActivityHome home = launch().get();
        androidx.appcompat.app.AlertDialog dialog = home.alertDialog;
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A back key press, down and then up, does not dismiss the privacy dialog, which can only
        // be left by accepting.
        assertTrue(dialog.isShowing());

        TextView policy = dialog.findViewById(R.id.policydescrip);
        ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(policy);
        // The policy text holds a clickable span. Clicking the first one starts a view intent for
        // the privacy URL string.
        assertEquals(home.getString(R.string.privacy_url), shadowOf(home).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.accept_button).performClick();
        assertEquals(1, prefs.getInt("ppcy", 0));
        // Eight seconds of clock time let the delayed steps after acceptance run, so that the
        // dialog closes and the progress bar hides.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertNull(launch().get().alertDialog); // later launches ask no more
    }

    @Test
    public void rateDialogButtonsDoTheirPart() {
        long now = System.currentTimeMillis();
        // Later stores the reminder time as now or after it. A relaunch with that value shows no
        // prompt, because 5 days have not passed since the reminder.
        click(rateDialogAfter(6 * DAY, 6, 0), DialogInterface.BUTTON_NEUTRAL); // Later
        assertTrue(rate.getLong("android_rate_remind_interval", 0) >= now);
        assertNull(rateDialogAfter(6 * DAY, 6, rate.getLong("android_rate_remind_interval", 0)));

        // A reminder exactly 5 days old qualifies. Rate then opens the store page, and a later
        // launch shows no prompt even with no reminder set.
        click(rateDialogAfter(6 * DAY, 6, now - 5 * DAY), DialogInterface.BUTTON_POSITIVE); // Rate
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(rateDialogAfter(6 * DAY, 6, 0));

        // Setting this flag back to true lets the prompt show again after Rate, so No can be
        // pressed. After No, the prompt stays off.
        rate.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
        click(rateDialogAfter(6 * DAY, 6, 0), DialogInterface.BUTTON_NEGATIVE); // No
        assertNull(rateDialogAfter(6 * DAY, 6, 0));
    }

    @Test
    public void rateThresholds() {
        long now = System.currentTimeMillis();
        // Each of the first three cases misses exactly one threshold. The fourth meets all three
        // exactly at their edges: installed 5 days, 6 stored launches plus this one makes 7, and
        // reminded 5 days ago.
        assertNull(rateDialogAfter(6 * DAY, 5, 0)); // this is launch 6 of 7
        assertNull(rateDialogAfter(5 * DAY - 60000, 6, 0)); // installed a minute short of 5 days
        assertNull(rateDialogAfter(6 * DAY, 6, now - 5 * DAY + 60000)); // reminded a minute too late
        assertNotNull(rateDialogAfter(5 * DAY, 6, now - 5 * DAY));

        // thresholds are drawn once, in their ranges, and kept
        prefs.edit().remove("MYRAND").remove("MYRAND2").remove("MYRAND3").apply();
        // With the three keys removed, this launch draws new thresholds and stores them.
        launch();
        int days = prefs.getInt("MYRAND", 0), launches = prefs.getInt("MYRAND2", 0), remind = prefs.getInt("MYRAND3", 0);
        // Drawn ranges: days installed 5 to 9, launches 7 to 11, days since the reminder 5 to 8.
        // The second launch must keep the launch value it drew.
        assertTrue(days >= 5 && days <= 9 && launches >= 7 && launches <= 11 && remind >= 5 && remind <= 8);
        launch();
        assertEquals(launches, prefs.getInt("MYRAND2", 0));
    }

    @Test
    public void homeButtonsOpenTheirScreensAfterTheAnimation() {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome home = controller.get();
        home.findViewById(R.id.cl3).performClick();
        // The click lands before the entry animation ends and starts nothing. One second of clock
        // time later the buttons respond.
        assertNull(shadowOf(home).getNextStartedActivity()); // still sliding in
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        int[] buttons = {R.id.cl3, R.id.boton_empezar, R.id.cl2, R.id.cl4, R.id.cl1};
        Class<?>[] screens = {ActivityCalendar.class, ActivityWorkout.class, ActivityExerciseList.class,
                ActivitySetting.class, ActivityWorkoutSetting.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Pausing and resuming returns home to the state it has after coming back from a
            // screen, so each button is clicked from that state.
            controller.pause().resume();
        }
    }

    @Test
    public void dailyCounterCountsDownAndResetsAtZero() {
        // The window began 3 seconds short of a day ago. The countdown therefore shows under 10
        // seconds left, and 4 seconds later the window ends and the count resets to 0.
        prefs.edit().putInt("entrenos_hoy", 2).putLong("LastRestartTime", System.currentTimeMillis() - DAY + 3000).apply();
        ActivityHome home = launch().get();
        assertEquals("Workouts today: 2 of 3", home.contadorreto2.getText().toString());
        assertTrue(home.contadorreto.getText().toString().startsWith("00:00:0"));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, prefs.getInt("entrenos_hoy", -1));
        assertEquals("Workouts today: 0 of 3", home.contadorreto2.getText().toString());
    }

    @Test
    public void countdownWindowRules() {
        long now = System.currentTimeMillis();
        // No "LastRestartTime" is stored yet, so this launch stores the current time as the window
        // start.
        launch(); // no window yet: one starts now
        assertTrue(prefs.getLong("LastRestartTime", 0) >= now);

        // inside the window: the count stays and the timer runs for what remains
        now = System.currentTimeMillis();
        // The window began 10 hours ago, so 14 hours remain. After one second the timer reads
        // 13:59:5x, and neither the start time nor the count changes.
        prefs.edit().putInt("entrenos_hoy", 1).putLong("LastRestartTime", now - 10 * HOUR).apply();
        ActivityHome home = launch().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.contadorreto.getText().toString().startsWith("13:59:5"));
        assertEquals(now - 10 * HOUR, prefs.getLong("LastRestartTime", 0));
        assertEquals(1, prefs.getInt("entrenos_hoy", 0));

        // a window that ran out while home was closed starts a new one from now
        prefs.edit().putLong("LastRestartTime", now - 25 * HOUR).apply();
        launch();
        assertTrue(prefs.getLong("LastRestartTime", 0) >= now);
    }

    @Test
    public void backAsksAndYesClosesTheApp() {
        ActivityHome home = launch().get();
        // Back shows an exit dialog instead of finishing. Only its positive button finishes the
        // activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
