/*
 * Runs one timed workout screen. onCreate draws exercises from the database without repeats, adds
 * up their durations, wires the controls and starts a ready countdown before the first exercise.
 * Three countdown timers cover the ready phase, each exercise and the rest before the next one,
 * and every start method cancels all three first, so starting one stops the others. nextExercise
 * moves from an exercise to a spoken rest announcement, and after the last exercise it saves the
 * workout time, counts today's workouts and shows either a loaded interstitial or the completion
 * dialog. The lifecycle methods pause or release timers, sound, speech and ads.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import data.DataManager;

import dialog.DialogClickListener;

import androidx.appcompat.app.AppCompatActivity;

import adrequest.AdRequestBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ads.AdRequest;
import ads.FullScreenAd;

import com.bumptech.glide.Glide;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;

import model.Exercise;

import prefs.WorkoutPrefs;

import util.IndexPool;

import app.listeners.AnimationStateListener;
import app.listeners.BackPressCallback;
import app.listeners.BackKeyFilter;
import app.listeners.CloseOrInfoClickListener;
import app.listeners.DismissListener;
import app.listeners.ExerciseStepHandler;
import app.listeners.MediaCompletionListener;
import app.listeners.TimeFormat;
import app.listeners.TtsInitListener;
import app.listeners.WorkoutControlClickListener;
import app.listeners.WorkoutDialogListener;
import app.listeners.WorkoutDismissListener;
import app.listeners.WorkoutTimer;

/**
 * Helper listeners and timers are each given this activity and a mode number that picks their
 * role; WorkoutControlClickListener, for example, gets 0 to 7 for the eight controls wired in
 * onCreate.
 */
public class ActivityWorkout extends AppCompatActivity {
    public ImageView imageView;
    public ImageView imageAction;
    public ImageView infoButton;
    public ImageView dialog_btn_next, dialog_btn_back, dialog_btn_close, exerciseImage;
    public AdView adView;
    public ConstraintLayout cardLayout, dialogMain;
    public boolean workoutStarted = true;
    public boolean resumedFlag = true;
    public boolean resumeAfterDialog = true;
    public boolean announcePrepStart = true;
    public boolean announceRestEnd = true;
    /**
     * Milliseconds per second, used to turn second counts into the millisecond lengths that
     * CountDownTimer takes.
     */
    public static final int MILISECONDS = 1000;
    public TextView dialog_size, dialog_text1, dialog_text;
    public MediaPlayer mediaPlayer;

    public int dialogPosition;
    /*
     * INICIA DECLARACIÓNES DE ALARMS
     * */
    public int TOTAL_WORKOUT_TIME;
    /**
     * One-second tick used by the exercise step timer.
     */
    public final int TICK_INTERVAL = MILISECONDS;
    public CountDownTimer cdT_action;
    public CountDownTimer cdT_breakTime;
    /**
     * Reset to 0 both in nextExercise and in startRestTimer before a rest begins.
     */
    public int prepSecondsLeft = 0;
    /**
     * Index into randomExercises of the current exercise; it starts at 0 and only nextExercise
     * advances it, and only while it is below size() - 1.
     */
    public int actionCounter = 0;
    public int breakTimeSeconds = 0;
    public int actionTimeSeconds = 0;
    public CountDownTimer cdtSkip;
    /*
     * FINALIZA DECLARACIÓNES DE ALARMS
     * */
    // Seconds left of the ready countdown and of the rest, as their timers last ticked.
    public int restSecondsLeft, phaseElapsed;
    /**
     * Set to the full exercise duration each time startStepTimer runs.
     */
    public int stepSecondsLeft = 0;
    public int finishCounter = 0;
    public ArcProgress progressView, progressStepView;
    public TextView tvTimer, tvExerciseCount, tvExerciseName;
    public ImageView playButton, nextButton, pauseButton, closeButton;
    /**
     * Exercises drawn for this session, in play order; it stays empty when the database returns
     * none, and showExercise, showDialogDetails and the start code in onCreate return or skip on
     * empty.
     */
    public ArrayList<Exercise> randomExercises;
    public DataManager _myDBUtil;

    public int TOTAL_WORKOUT_COMPLETING_TIME = 0;
    public int tickCounter = 0;
    /**
     * Static, assigned in onCreate from the package-named preferences file; it holds the
     * "entrenos_hoy" workout counter.
     */
    public static SharedPreferences sharedPrefs;
    public TextToSpeech speech;
    /**
     * Starts false; nextExercise speaks only once this is true.
     */
    public boolean ttsEnabled = false;
    public Animation clockAnimation;

    public String currentDateandTime;
    /**
     * True while no exit dialog is open; showExitDialog clears it before building the dialog so
     * that repeated calls do not stack dialogs.
     */
    public boolean isExitDialogDisplay = true;
    public String languageCode;
    public FullScreenAd interstitialAd;
    /**
     * Set as soon as a load is requested, so loadInterstitial asks for an ad at most once per
     * activity instance.
     */
    public boolean interstitialShown;

    // Dialog with the switch that turns the workout sounds on or off
    public static void showSoundOptionDialog(AppCompatActivity activity) {
        AlertDialog.Builder _builder = new AlertDialog.Builder(activity);
        _builder.setTitle(activity.getResources().getString(R.string.sound_opt));
        View layoutView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_sound_option, null);
        _builder.setView(layoutView);
        ((TextView) layoutView.findViewById(R.id.tv_sound)).setText(activity.getResources().getString(R.string.sound));
        SwitchCompat soundSwitch = (SwitchMaterial) layoutView.findViewById(R.id.switch_tts);
        // The switch starts from the stored sound setting; no listener is set on the switch
        // itself, and its state is handed to the OK listener with mode 1, while Cancel only
        // dismisses.
        soundSwitch.setChecked(WorkoutPrefs.isSoundEnabled(activity));
        _builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogClickListener(activity, 1, soundSwitch));
        _builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DismissListener());
        _builder.create().show();
    }

    // Switches the screen from the rest phase to the exercise at the given position
    public static void showExercise(ActivityWorkout workout, int position) {
        // With no exercises (an empty database) there is nothing to show.
        if (workout.randomExercises.isEmpty()) return;
        // Exercise-phase layout: the timer text and step progress arc are shown, the ready/rest
        // arc is hidden and pausing becomes possible.
        workout.tvTimer.setVisibility(View.VISIBLE);
        workout.progressView.setVisibility(View.GONE);
        workout.progressStepView.setVisibility(View.VISIBLE);
        workout.pauseButton.setVisibility(View.VISIBLE);
        workout.tvExerciseName.setText(workout.randomExercises.get(position).name);

        int number = workout.randomExercises.size();
        // Position is zero-based, so the first of 10 exercises gives 1 and 10 to the
        // exercise_count format.
        String count = workout.getString(R.string.exercise_count, position + 1, number);
        workout.tvExerciseCount.setText(count);

        // The animated GIF is loaded from the base path plus the exercise's image name, with a
        // placeholder until it arrives.
        Ion.with(workout.imageView).placeholder(R.drawable.e_step_up).animateGif(AnimateGifMode.ANIMATE).load(TimeFormat.gifBasePath + workout.randomExercises.get(position).imageName);

        // German and Portuguese speech is sped up for the exercise; nextExercise puts the rate
        // back to 1.0 for these two locales.
        if (workout.ttsEnabled && workout.speech != null) {
            if (workout.languageCode.equals("de")) {
                workout.speech.setSpeechRate(1.5f);
            } else if (workout.languageCode.equals("pt")) {
                workout.speech.setSpeechRate(1.3f);
            }
        }

        // Each exercise lasts the configured duration, not the per-exercise value, though onCreate
        // sets both to the same number.
        workout.startStepTimer(WorkoutPrefs.getExerciseDuration(workout.getApplicationContext()));
        // Next stays usable during the exercise so it can be skipped.
        workout.nextButton.setEnabled(true);
    }

    // Preparar la página
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        // Keeps the display on for the whole workout so the countdowns stay visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must be set before nextExercise or showCompleteDialog read the workout counter.
        sharedPrefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

        languageCode = Locale.getDefault().getLanguage();
        // The engine starts asynchronously; its readiness is reported through TtsInitListener.
        speech = new TextToSpeech(this, new TtsInitListener(this));

        _myDBUtil = DataManager.getInstance(
                getApplicationContext());
        Calendar cal = Calendar.getInstance();
        mediaPlayer = null;

        // Formatted once at start, so the whole session is saved under the time it began.
        currentDateandTime = TimeFormat.dateFormat.format(cal.getTime());
        randomExercises = new ArrayList<>();
        ArrayList<Exercise> allaray = _myDBUtil.getExercises();

        if (allaray.size() > 0) {
            // Get x randomExercises
            IndexPool exerciseRanges = new IndexPool(0, allaray.size() - 1, 3);
            // Iterates over range
            for (int j = 0; j < TimeFormat.defaultCount; j++) {
                // Draw a random index without repetition
                int remaining = exerciseRanges.remaining;
                int index;
                if (remaining <= 0) {
                    index = -1;
                } else {
                    // Partial shuffle: a slot is picked among the first remaining entries, its
                    // value is taken, the last live entry moves into that slot and the pool
                    // shrinks by one. With indices [0,1,2,3] and pick 1, index 1 is drawn, the
                    // array becomes [0,3,2,1] and the next draw uses only [0,3,2].
                    int pick = (int) (Math.random() * remaining);
                    int[] indices = (int[]) exerciseRanges.indices;
                    index = indices[pick];
                    int last = exerciseRanges.remaining - 1;
                    indices[pick] = indices[last];
                    exerciseRanges.remaining = last;
                    indices[last] = index;
                }
                randomExercises.add(allaray.get(index));
                // Access x randomExercises
                randomExercises.get(j).duration = WorkoutPrefs.getExerciseDuration(getApplicationContext());
                TOTAL_WORKOUT_TIME = TOTAL_WORKOUT_TIME + randomExercises.get(j).duration;
            }
        }

        // The sum is in seconds until here; for example, three exercises of 30 seconds give 90,
        // stored as 90000.
        TOTAL_WORKOUT_TIME = TOTAL_WORKOUT_TIME * MILISECONDS; // *1000 - for milliseconds

        clockAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        ConstraintLayout rel_main = findViewById(R.id.rel_main);

        dialog_text = findViewById(R.id.tv_dialog_des);
        dialog_size = findViewById(R.id.dialog_tv_size);
        TextView dialog_text2 = findViewById(R.id.tv_dialog_steps);
        dialog_text1 = findViewById(R.id.tv_dialog_title);
        dialog_btn_back = findViewById(R.id.dialog_btn_prev);
        dialog_btn_next = findViewById(R.id.dialog_btn_next);
        dialog_btn_close = findViewById(R.id.btn_dialog_close);
        exerciseImage = findViewById(R.id.img_dialog_main);
        dialogMain = findViewById(R.id.layout_dialog);

        progressView = findViewById(R.id.progressView);
        progressStepView = findViewById(R.id.progressStepView);
        tvTimer = findViewById(R.id.tvTimer);
        tvExerciseCount = findViewById(R.id.tvExerciseCount);
        tvExerciseName = findViewById(R.id.tvExerciseName);

        playButton = findViewById(R.id.btnPlay);
        nextButton = findViewById(R.id.btnNext);
        pauseButton = findViewById(R.id.btnPause);
        closeButton = findViewById(R.id.btnClose);

        imageView = findViewById(R.id.imgExercise);
        imageAction = findViewById(R.id.imgMusic);
        infoButton = findViewById(R.id.imgInfo);
        cardLayout = findViewById(R.id.layoutCard);
        adView = findViewById(R.id.ad_viewaworkout);
        // The banner is requested only after the home screen has initialized ads.
        if (ActivityHome.adsInitialized) {
            AdRequestBuilder adr = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adr);
            adView.loadAd(adRequest);
        }



        clockAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // The card slides up with AnimationStateListener in mode 2 reacting to the animation's
        // state changes.
        clockAnimation.setAnimationListener(new AnimationStateListener(this, 2));
        cardLayout.startAnimation(clockAnimation);

        // Ready countdown and rest length come from a separate preferences file, defaulting to 12
        // and 15 seconds when unset.
        actionTimeSeconds = getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).getInt("countDownTime", 12);
        breakTimeSeconds = getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).getInt("restTime", 15);

        // The list is always created above, but it is empty when the database returns no
        // exercises, and get(0) needs at least one entry, so the workout starts only with one.
        if (!randomExercises.isEmpty()) {
            // During the ready countdown the first exercise is previewed with the "ready" label
            // instead of a count.
            tvExerciseName.setText(randomExercises.get(actionCounter).name);
            tvExerciseCount.setText(getResources().getString(R.string.ready));
            String imgname = randomExercises.get(actionCounter).imageName;
            String uri = TimeFormat.gifBasePath + imgname;
            Ion.with(imageView).placeholder(R.drawable.e_step_up).animateGif(AnimateGifMode.ANIMATE).load(uri);

            Glide.with(this).load(R.drawable.equis).into(closeButton);
            Glide.with(this).load(R.drawable.parar2).into(pauseButton);
            Glide.with(this).load(R.drawable.seguir2).into(playButton);
            Glide.with(this).load(R.drawable.siguiente2).into(nextButton);
            Glide.with(this).load(R.drawable.infoi).into(infoButton);
            Glide.with(this).load(R.drawable.soundi2).into(imageAction);
            Glide.with(this).load(R.drawable.closei).into(dialog_btn_close);
            Glide.with(this).load(R.drawable.nextex).into(dialog_btn_next);
            Glide.with(this).load(R.drawable.nextexvolt).into(dialog_btn_back);

            // Marks a workout as running in the stored preferences.
            WorkoutPrefs.setWorkoutActive(this, true);
            // The timer text stays hidden through the ready countdown; showExercise makes it
            // visible again.
            tvTimer.setVisibility(View.GONE);
            startExerciseTimer(actionTimeSeconds);
        }


        // Mode numbers select the control: 0 play, 1 pause, 2 next, 3 close, 4 to 6 the info
        // panel's close, next and back, 7 sound.
        playButton.setOnClickListener(new WorkoutControlClickListener(this, 0));

        pauseButton.setOnClickListener(new WorkoutControlClickListener(this, 1));

        nextButton.setOnClickListener(new WorkoutControlClickListener(this, 2));

        closeButton.setOnClickListener(new WorkoutControlClickListener(this, 3));

        dialog_btn_close.setOnClickListener(new WorkoutControlClickListener(this, 4));

        // The info button uses a different listener class, with its mode given first.
        infoButton.setOnClickListener(new CloseOrInfoClickListener(5, this));

        dialog_btn_next.setOnClickListener(new WorkoutControlClickListener(this, 5));

        dialog_btn_back.setOnClickListener(new WorkoutControlClickListener(this, 6));

        imageAction.setOnClickListener(new WorkoutControlClickListener(this, 7));

        // Back presses go to BackPressCallback in mode 6, registered against this activity's
        // lifecycle.
        BackPressCallback callback = new BackPressCallback(this, true, 6);
        this.getOnBackPressedDispatcher().addCallback(this, callback);




    }





    @Override
    public final void onDestroy() {
        // stop ends any current utterance, and shutdown frees the engine; speech cannot be used
        // afterwards.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Timers are cancelled so that no tick reaches views of a destroyed activity.
        cancelTimers();

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The player is released whenever the screen is no longer visible; because the field is
        // nulled, playSound builds a new one next time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each timer is null until its start method first runs, hence the checks; cancelled timers
     * stay referenced until replaced.
     */
    public final void cancelTimers() {
        if (cdtSkip != null) {
            cdtSkip.cancel();
        }
        if (cdT_action != null) {
            cdT_action.cancel();
        }
        if (cdT_breakTime != null) {
            cdT_breakTime.cancel();
        }
    }

    /**
     * Does nothing when sounds are turned off in settings.
     */
    public final void playSound(int n) {
        if (!WorkoutPrefs.isSoundEnabled(getApplicationContext())) {
            return;
        }
        if (mediaPlayer == null) {
            // n picks the clip: 1 for done, 2 for whistle, anything else for completado. When a
            // player already exists it is restarted as it is, so n matters only when a new player
            // is created.
            if (n == 1) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.done);
            } else if (n == 2) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.whistle);
            } else {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.completado);
            }

             mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
        }
        mediaPlayer.start();

    }

    public final void showExitDialog() {
        if (!isExitDialogDisplay) {
            return;
        }
        isExitDialogDisplay = false;
        // A visible pause button means an exercise is running, so its click listener is triggered
        // to pause before the dialog appears.
        if (pauseButton.getVisibility() == View.VISIBLE) {
            pauseButton.performClick();
        }
        cancelTimers();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this);
        _builder.setTitle(getResources().getString(R.string.exit_exercise_msg));
        _builder.setPositiveButton(getResources().getString(R.string.yes), new WorkoutDialogListener(this, 0));

        _builder.setNegativeButton(getResources().getString(R.string.cancel), new WorkoutDialogListener(this, 1));

        // The dialog cannot be cancelled by touching outside it, and key events go through
        // BackKeyFilter, so only its buttons close it.
        _builder.setOnKeyListener(new BackKeyFilter());

        _builder.setOnDismissListener(new WorkoutDismissListener(this));

        _builder.setCancelable(false);
        _builder.show();
    }

    public final void loadInterstitial(final int pos) {
        // Nothing is requested before ads are initialized, or once a request was made or an ad is
        // already held.
        if (!ActivityHome.adsInitialized) {
            return;
        }
        if (interstitialShown || interstitialAd != null) {
            return;
        }
        interstitialShown = true;
        AdRequestBuilder adr = new AdRequestBuilder(17);
        AdRequest adr2 = new AdRequest(adr);
        // The given position and mode 1 go to ExerciseStepHandler, which receives the load result.
        FullScreenAd.load(this, getString(R.string.app_interestial_id), adr2, new ExerciseStepHandler(this, pos, 1));
    }

    /**
     * Starts the ready countdown: the ready arc replaces the step arc and the pause button is
     * hidden, so this phase cannot be paused.
     */
    public final void startExerciseTimer(int startTime) {
        cancelTimers();
        progressStepView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        // The arc's maximum is in seconds; with the default 12, the arc spans 12 units.
        progressView.setMax(startTime);
        cdT_action = new WorkoutTimer(this, 1000L * startTime, 1000L, 1).start(); // *1000 - for milliseconds

    }

    public final void showDialogDetails() {
        // Also guards dialogPosition lookups when no exercises were drawn.
        if (randomExercises.isEmpty()) return;
        // Update Title

        dialog_text1.setText(randomExercises.get(dialogPosition).name);

        // Update Description

        String[] split = randomExercises.get(dialogPosition).description.split("\\.");
        // Each period-separated sentence becomes a bullet followed by a blank line. "Stand.
        // Squat." splits into "Stand" and " Squat", because split drops the trailing empty piece.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            stringBuilder.append("\u2022 ").append(split[i]).append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));
        }
        dialog_text.setText(stringBuilder.toString());
        dialog_text.setMovementMethod(new ScrollingMovementMethod());

        // Update Image
        int position = dialogPosition;
        // Shifted to one-based for display; the field itself stays zero-based.
        position = position + 1;

        int number = randomExercises.size();

        String count = getString(R.string.exercise_count, position, number);
        dialog_size.setText(count);


        String imgname = randomExercises.get(dialogPosition).imageName;

        String uri = TimeFormat.gifBasePath + imgname;
 

        // The info panel reuses the same GIF path and placeholder as the main image.
        Ion.with(exerciseImage).placeholder(R.drawable.e_step_up).animateGif(AnimateGifMode.ANIMATE).load(uri);


    }

    public final void nextExercise() {
        // With 10 exercises, counters 0 through 8 lead to a rest before the next exercise; at 9
        // the workout finishes.
        if (actionCounter < randomExercises.size() - 1) {
            playSound(1);
            actionCounter++;
            progressStepView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            // Clears the countdown progress before the rest timer takes over the ready arc.
            prepSecondsLeft = 0;

            // The rate is reset here because showExercise may have raised it for these two
            // locales.
            if (ttsEnabled && speech != null) {
                if (languageCode.equals("de") || languageCode.equals("pt")) {
                    speech.setSpeechRate(1.0f);
                }
            }

            // Speech runs only when the engine has reported that it is ready and sound is enabled.
            // The text is the seconds, the phrase and the name, with a space between each.
            if (ttsEnabled && WorkoutPrefs.isSoundEnabled(getApplicationContext())) {
                if (languageCode.equals("it")) {
                    speech.speak(breakTimeSeconds + " secondi di riposo per " + randomExercises.get(actionCounter).name, TextToSpeech.QUEUE_FLUSH, null, null);
                } else if (languageCode.equals("es") || languageCode.equals("pt")) {
                    speech.speak(breakTimeSeconds + " segundos de descanso para " + randomExercises.get(actionCounter).name, TextToSpeech.QUEUE_FLUSH, null, null);
                } else if (languageCode.equals("fr")) {
                    speech.speak(breakTimeSeconds + " secondes de repos pour " + randomExercises.get(actionCounter).name, TextToSpeech.QUEUE_FLUSH, null, null);
                } else if (languageCode.equals("de")) {
                    speech.speak(breakTimeSeconds + " Sekunden Pause für " + randomExercises.get(actionCounter).name, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    speech.speak(breakTimeSeconds + " seconds rest for " + randomExercises.get(actionCounter).name, TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }

            // The rest timer is started before the views are updated. nextButton stays enabled, so
            // rest can be skipped.
            startRestTimer(breakTimeSeconds);
            // The upcoming exercise is previewed with the "next" label while the rest runs.
            tvExerciseName.setText(randomExercises.get(actionCounter).name);
            tvExerciseCount.setText(getResources().getString(R.string.next));
            tvTimer.setText(getResources().getString(R.string.take_rest));
            String uri = TimeFormat.gifBasePath + randomExercises.get(actionCounter).imageName;
            Ion.with(imageView).placeholder(R.drawable.e_step_up).animateGif(AnimateGifMode.ANIMATE).load(uri);
            nextButton.setEnabled(true);

        } else {
            // Last exercise done: all timers stop before the time is saved.
            cancelTimers();
            // Saves the smaller of finishCounter and the planned total, so the stored value never
            // exceeds the total.
            if (finishCounter <= TOTAL_WORKOUT_TIME) {
                _myDBUtil.saveWorkoutTime(currentDateandTime, finishCounter);
            } else {
                _myDBUtil.saveWorkoutTime(currentDateandTime, TOTAL_WORKOUT_TIME);
            }

            // One more finished workout is added to the stored count each time this branch runs.
            int entrenos = sharedPrefs.getInt("entrenos_hoy", 0);
            entrenos += 1;
            sharedPrefs.edit().putInt("entrenos_hoy", entrenos).apply();

            // A loaded interstitial is shown in place of the sound and dialog, with any speech cut
            // off first; otherwise the completion sound plays and the dialog opens.
            if (interstitialAd != null) {
                if (speech != null && speech.isSpeaking()) {
                    speech.stop();
                }
                interstitialAd.show(ActivityWorkout.this);
            } else {
                playSound(3);
                showCompleteDialog();
            }
        }
    }

    /**
     * Starts the per-exercise countdown in WorkoutTimer mode 2; the step arc's maximum is the
     * duration in seconds.
     */
    public final void startStepTimer(int startTime) {
        cancelTimers();
        stepSecondsLeft = startTime;
        progressStepView.setMax(startTime);
        // The long cast makes the multiply happen in long arithmetic. `stepSecondsLeft` starts at the
        // full duration for the step timer to count from.
        cdtSkip = new WorkoutTimer(this, (long) MILISECONDS * startTime, TICK_INTERVAL, 2).start(); // *1000 - for milliseconds
    }

    /**
     * Starts the rest countdown in WorkoutTimer mode 0 on the same arc as the ready phase, sized
     * to the rest length in seconds.
     */
    public final void startRestTimer(int startTime) {
        cancelTimers();
        progressView.setMax(startTime);
        prepSecondsLeft = 0;
        cdT_breakTime = new WorkoutTimer(this, (long) MILISECONDS * startTime, MILISECONDS, 0).start(); // *1000 - for milliseconds
    }

    public final void showCompleteDialog() {
        AlertDialog.Builder _builder = new AlertDialog.Builder(this);
        _builder.setTitle(getResources().getString(R.string.complete_workout));
        _builder.setCancelable(false);

        CharSequence msg;
        int entrenos = sharedPrefs.getInt("entrenos_hoy", 0);
        // Above 3 workouts the goal counts as met. Otherwise the message shows how many are left:
        // with 1 done it shows 2, and with exactly 3 done the remainder is 0, which falls through
        // to the same completed message.
        if (entrenos > 3) {
            msg = getResources().getString(R.string.finish_workout_retocmp);
        }else {
            int restan = Math.max(0, 3 - entrenos);
            if (restan > 0) {
                String numero = String.valueOf(restan);

                SpannableString numeroStyled = new SpannableString(numero);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                ForegroundColorSpan blackColor = new ForegroundColorSpan(Color.BLACK);

                // The remaining number alone is bold and black, with both spans covering its full
                // length.
                numeroStyled.setSpan(boldSpan, 0, numero.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                numeroStyled.setSpan(blackColor, 0, numero.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String part1 = getResources().getString(R.string.finish_workout_reto);
                String part2 = getResources().getString(R.string.finish_workout_reto2);

                // TextUtils.concat keeps the spans, which plain string joining would drop.
                msg = TextUtils.concat(part1, " ", numeroStyled, " ", part2);
            } else {
                msg = getResources().getString(R.string.finish_workout_retocmp);
            }
        }
        _builder.setMessage(msg);
        // The dialog cannot be cancelled, so it closes only through this button and its
        // WorkoutDialogListener in mode 2.
        _builder.setPositiveButton(getResources().getString(R.string.deacuerdo), new WorkoutDialogListener(this, 2));
        _builder.show();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }


        // While an exercise runs it is paused through the pause button's listener; in the ready or
        // rest phases the timers are cancelled instead.
        if (pauseButton.getVisibility() == View.VISIBLE) {
            pauseButton.performClick();
        } else {
            cancelTimers();
        }

        // With neither play nor pause visible, the workout was in its ready or rest phase, and the
        // exit dialog is offered.
        if (playButton.getVisibility() != View.VISIBLE && pauseButton.getVisibility() != View.VISIBLE) {
            showExitDialog();
        }

        // Speech is stopped so it does not continue while the screen is away.
        if (speech != null && speech.isSpeaking()) {
            speech.stop();
        }


        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume.
        resumedFlag = true;

        if (adView != null) {
            adView.resume();
        }

        // Each resume tries to preload an interstitial. The guards in loadInterstitial prevent
        // duplicate loads.
        loadInterstitial(5);
    }


}
