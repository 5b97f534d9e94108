/*
 * Runs the workout screen under Robolectric's paused main looper. idle(n) advances the clock n
 * seconds, so each test steps through phases by time: a 12-second ready countdown, then six
 * exercises with rests between them, which take 30 and 15 seconds by default in these tests. The
 * six exercises come from DataManager's database. A finished run writes a tbl_history row and
 * raises "entrenos_hoy" in ActivityWorkout.sharedPrefs. The media provider set before each test
 * lets players be created, and the tests read the activity's fields to check its state.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.listeners.TimeFormat;
import data.DataManager;
import model.Exercise;
import prefs.WorkoutPrefs;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    @Before
    public void givePlayersMedia() {
        // MediaPlayer.create answers null under Robolectric without this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Ready 12 s, 6 x 30 s, 5 x 15 s rest, with a pause in the first rest. */
    @Test
    public void runsTheWorkoutAndSavesItForToday() {
        ActivityWorkout w = open();
        idle(12 + 30 + 5);
        // 47 seconds is 12 ready, 30 for exercise one and 5 into the first rest. The 60 seconds
        // that follow must not move the run on.
        w.pauseButton.performClick();
        idle(60);
        assertEquals("Next", text(w.tvExerciseCount));
        assertEquals(1, w.actionCounter);
        w.playButton.performClick();
        // After resuming: 10 seconds left of the first rest, 5 exercises of 30, 4 rests of 15, and
        // 1 second for the finishing tick.
        idle(10 + 5 * 30 + 4 * 15 + 1);

        // The total counts exercise time only: 6 x 30 = 180 seconds, saved as 180000 ms against
        // today's date.
        assertEquals("03:00 / 03:00", text(w.tvTimer));
        assertEquals(TimeFormat.dateFormat.format(new Date()) + " 180000;", history());
        assertEquals(1, ActivityWorkout.sharedPrefs.getInt("entrenos_hoy", 0));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Workout complete!", shadowOf(done).getTitle().toString());
        // The count is now 1, which leaves 2 of the 3 daily workouts.
        assertEquals("Well done! You still have 2 workouts left today.", shadowOf(done).getMessage().toString());
    }

    /** Close pauses and asks; cancel resumes; back asks again and yes leaves. */
    @Test
    public void closeAsksToExitCancelResumesYesLeaves() {
        ActivityWorkout w = open();
        idle(13);
        w.closeButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit the workout?", shadowOf(ask).getTitle().toString());
        int left = w.stepSecondsLeft;
        idle(5);
        // Showing the quit dialog paused the step, so 5 seconds of idling leave stepSecondsLeft
        // unchanged.
        assertEquals(left, w.stepSecondsLeft);

        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle(0) first runs the resume that Cancel posted, so the next 5 seconds count down from
        // the same value.
        idle(0);
        idle(5);
        assertEquals(left - 5, w.stepSecondsLeft);
        assertEquals(View.VISIBLE, w.pauseButton.getVisibility());

        w.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Back builds a new dialog instead of reshowing the dismissed one.
        assertTrue(again != ask && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(w.isFinishing());
    }

    /** The panel opens at the current exercise, pauses, steps through the 6 and closing resumes. */
    @Test
    public void infoPanelStepsThroughTheExercisesAndClosingResumes() {
        ActivityWorkout w = open();
        idle(5);
        w.infoButton.performClick();
        assertEquals(View.VISIBLE, w.dialogMain.getVisibility());
        assertEquals(w.randomExercises.get(0).name, text(w.dialog_text1));
        assertEquals("1 of 6", text(w.dialog_size));
        assertTrue(text(w.dialog_text).startsWith("\u2022 "));
        // The open panel pauses the ready countdown and disables play and next, so 30 idle seconds
        // later it still reads "Ready to go!".
        assertFalse(w.playButton.isEnabled() || w.nextButton.isEnabled());
        idle(30);
        assertEquals("Ready to go!", text(w.tvExerciseCount));

        // Seven taps from 1 end at 6, which shows that next stops at the last exercise.
        for (int i = 0; i < 7; i++) {
            w.dialog_btn_next.performClick();
        }
        assertEquals("6 of 6", text(w.dialog_size));
        assertEquals(w.randomExercises.get(5).name, text(w.dialog_text1));
        w.dialog_btn_back.performClick();
        assertEquals("5 of 6", text(w.dialog_size));

        w.dialog_btn_close.performClick();
        assertEquals(View.GONE, w.dialogMain.getVisibility());
        assertTrue(w.playButton.isEnabled() && w.nextButton.isEnabled());
        // Closing resumes the countdown with 12 - 5 = 7 seconds left, after which exercise one
        // starts.
        idle(7);
        assertEquals("1 of 6", text(w.tvExerciseCount));
    }

    /** From the start the sound button opens the option; off silences speech and sounds. */
    @Test
    public void soundOptionTurnsSoundsAndSpeechOffAndOn() {
        // English is made available and every created MediaPlayer is counted.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        int[] players = {0};
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        ActivityWorkout w = open();
        // Calls the init listener with SUCCESS by hand so that the activity turns speech on.
        shadowOf(w.speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(w.ttsEnabled);

        setSound(w, false);
        assertFalse(WorkoutPrefs.isSoundEnabled(w));
        // With sound off, the whole 12-second ready countdown speaks nothing and creates no
        // player.
        idle(12);
        assertTrue(shadowOf(w.speech).getSpokenTextList().isEmpty());
        assertEquals(0, players[0]);

        setSound(w, true);
        // With sound back on, 30 seconds finish exercise one. The rest then announces the next
        // exercise and creates one player.
        idle(30);
        assertTrue(shadowOf(w.speech).getSpokenTextList().contains("15 seconds rest for " + w.randomExercises.get(1).name));
        assertEquals(1, players[0]);
    }

    @Test
    public void opensWithNoExercisesInTheDatabase() {
        // Deleting every exercise row leaves randomExercises empty. The screen must still survive
        // each control and 20 seconds of running.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).helper.getWritableDatabase().delete("exercises", null, null);
        ActivityWorkout w = open();
        assertTrue(w.randomExercises.isEmpty());
        assertEquals("", text(w.tvExerciseName));
        w.nextButton.performClick();
        w.infoButton.performClick();
        w.dialog_btn_close.performClick();
        w.playButton.performClick();
        idle(20);
    }

    @Test
    public void picksSixDistinctExercisesOfTheDatabase() {
        Set<String> all = new HashSet<>();
        for (Exercise e : DataManager.getInstance(RuntimeEnvironment.getApplication()).getExercises()) {
            all.add(e.name);
        }
        // At least 10 distinct names make six distinct picks possible. Each of the five runs must
        // pick 6 distinct names, all from the database.
        assertTrue(all.size() >= 10);
        for (int run = 0; run < 5; run++) {
            Set<String> picked = new HashSet<>();
            for (Exercise e : open().randomExercises) {
                assertTrue(all.contains(e.name));
                picked.add(e.name);
            }
            assertEquals(6, picked.size());
        }
    }

    /** Each pause/play restarts the clock with one more tick, so the counted time passes the total. */
    @Test
    public void savedTimeIsNeverAboveTheTotal() {
        // A 15-second exercise makes the total 6 x 15 = 90 seconds.
        RuntimeEnvironment.getApplication().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE)
                .edit().putInt("exerciseTime", 15).commit();
        ActivityWorkout w = open();
        // Next skips the ready countdown and goes straight to exercise one.
        w.nextButton.performClick();
        idle(0);
        for (int i = 0; i < 100; i++) {
            w.pauseButton.performClick();
            w.playButton.performClick();
            idle(0);
        }
        // Each pause and play adds a tick, so finishCounter ends above the total. Even so, the
        // display stops at 01:30.
        assertTrue(w.finishCounter > w.TOTAL_WORKOUT_TIME);
        assertEquals("01:30 / 01:30", text(w.tvTimer));
        // Eleven steps go through the rest of the workout: 5 rests, 5 exercises and the finish
        // from exercise six. The saved duration must stay at 90000 ms.
        for (int i = 0; i < 11; i++) {
            w.nextButton.performClick();
            idle(0);
        }
        assertTrue(history().endsWith(" 90000;"));
    }

    @Test
    public void completeDialogSaysHowManyAreLeftToday() {
        ActivityWorkout w = open();
        // Workouts left are 3 minus the stored count: 0 leaves 3, 2 leaves 1, and 3 shows the
        // finished message.
        int[] done = {0, 2, 3};
        String[] message = {"Well done! You still have 3 workouts left today.",
                "Well done! You still have 1 workouts left today.",
                "Well done! You finished today's three workouts."};
        for (int i = 0; i < done.length; i++) {
            ActivityWorkout.sharedPrefs.edit().putInt("entrenos_hoy", done[i]).commit();
            w.showCompleteDialog();
            assertEquals(message[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void timerGoesFromReadyToExerciseToRest() {
        ActivityWorkout w = open();
        assertEquals("Ready to go!", text(w.tvExerciseCount));
        assertEquals(View.VISIBLE, w.progressView.getVisibility());
        // During the ready countdown the overall progress view shows and pause stays hidden.
        assertEquals(View.GONE, w.pauseButton.getVisibility());

        idle(12);
        assertEquals("1 of 6", text(w.tvExerciseCount));
        assertEquals(View.VISIBLE, w.progressStepView.getVisibility());
        assertEquals(View.VISIBLE, w.pauseButton.getVisibility());
        // The first exercise's first tick has just counted against the 3-minute total.
        assertEquals("00:01 / 03:00", text(w.tvTimer));

        idle(30);
        assertEquals("Next", text(w.tvExerciseCount));
        assertEquals("Take a rest", text(w.tvTimer));
        // The rest shows the name of the exercise that comes next.
        assertEquals(w.randomExercises.get(1).name, text(w.tvExerciseName));
        assertEquals(View.VISIBLE, w.progressView.getVisibility());

        idle(15);
        assertEquals("2 of 6", text(w.tvExerciseCount));
        // Next skips the exercise to the rest, then the rest to the next exercise.
        w.nextButton.performClick();
        assertEquals("Next", text(w.tvExerciseCount));
        w.nextButton.performClick();
        assertEquals("3 of 6", text(w.tvExerciseCount));
    }

    private static ActivityWorkout open() {
        return Robolectric.buildActivity(ActivityWorkout.class).setup().get();
    }

    private static void setSound(ActivityWorkout w, boolean on) {
        w.imageAction.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SwitchCompat sw = dialog.findViewById(R.id.switch_tts);
        sw.setChecked(on);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** The tbl_history rows as "date duration;" each. */
    private static String history() {
        StringBuilder rows = new StringBuilder();
        // The cursor is closed by try-with-resources. Each row gives its date text and its
        // duration as an int in milliseconds.
        try (Cursor c = DataManager.getInstance(RuntimeEnvironment.getApplication()).helper.getReadableDatabase()
                .rawQuery("SELECT date, duration FROM tbl_history", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append(' ').append(c.getInt(1)).append(';');
            }
        }
        return rows.toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void idle(int seconds) {
        // Moves the looper clock forward and runs every task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
