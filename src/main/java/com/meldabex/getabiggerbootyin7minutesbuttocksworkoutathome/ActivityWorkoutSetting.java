/*
 * Lets the user view and change workout timings. onCreate shows the stored rest and countdown
 * durations from the "7minworkoutPref" preferences (defaults 15 and 12) and the exercise duration
 * from WorkoutPrefs, each formatted as "N sec". It wires four option rows and the toolbar up arrow
 * to SettingsDialogClickListener with codes 0 to 4. showTimeDialog opens a stepper dialog seeded
 * from the stored rest or countdown value. Its arrows get TimeAdjustListener with the bounds, and
 * its Set button passes the shown text to RestTimeSaveListener.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import ads.AdRequest;

import adrequest.AdRequestBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BackPressCallback;
import app.listeners.DismissDialogListener;
import app.listeners.RestTimeSaveListener;
import app.listeners.SettingsDialogClickListener;
import app.listeners.TimeAdjustListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import prefs.WorkoutPrefs;

import java.util.Locale;
import java.util.Objects;

public class ActivityWorkoutSetting extends AppCompatActivity {
    public AdView mAdView;
    public Toolbar toolbar;
    public View firstOptionView, secondOptionView, thirdOptionView, fourthOptionView;
    public boolean resumed = true;
    public static final int NO_VALUE = 0;
    /**
     * The starting value 10 is overwritten with the stored rest or countdown value each time
     * showTimeDialog runs, before any arrow listener is attached.
     */
    public int selectedTime = 10;
    public AppCompatTextView exerciseTimeValue, countValue, breakTimeValue;
    public ConstraintLayout mainLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_setting);

        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //View Assignments
        exerciseTimeValue = (AppCompatTextView) findViewById(R.id.textexercisetimevalue);
        mainLayout = (ConstraintLayout) findViewById(R.id.layoutSettingMainws);
        // Field names and ids do not line up: fourthOptionView holds view3sws and thirdOptionView
        // holds view4sws, and the listener codes further down follow the field names.
        fourthOptionView = findViewById(R.id.view3sws);

        toolbar = (Toolbar) findViewById(R.id.toolbarsws);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SettingsDialogClickListener(
                ActivityWorkoutSetting.this, 4));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        countValue = (AppCompatTextView) findViewById(R.id.textcountvalue);
        breakTimeValue = (AppCompatTextView) findViewById(R.id.textbreaktimevalue);

        thirdOptionView = findViewById(R.id.view4sws);
        secondOptionView = findViewById(R.id.view2sws);
        firstOptionView = findViewById(R.id.view1sws);

        //AdMob
        mAdView = (AdView) findViewById(R.id.ad_viewsetws);

        if (ActivityHome.adsInitialized) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            mAdView.loadAd(adRequest);
        }

        //Countdown and Rest time setup
        breakTimeValue.setText(String.format(Locale.getDefault(), "%d sec", getApplicationContext().
                getSharedPreferences("7minworkoutPref", MODE_PRIVATE).
                getInt("restTime", 15)));

        // Same preference file, keys and defaults as in showTimeDialog; changing a default in only
        // one place would make this label and the dialog disagree for a user who never saved a
        // value.
        countValue.setText(String.format(Locale.getDefault(), "%d sec", getApplicationContext().
                getSharedPreferences("7minworkoutPref", MODE_PRIVATE).
                getInt("countDownTime", 12)));

        // Unlike the two values above, the exercise duration is read through WorkoutPrefs, so its
        // key and default are kept there.
        exerciseTimeValue.setText(String.format(Locale.getDefault(), "%d sec", WorkoutPrefs.
                getExerciseDuration(getApplicationContext())));

        setTitle(getResources().getString(R.string.workout_setting));

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        mainLayout.startAnimation(animation);

        firstOptionView.setOnClickListener(new SettingsDialogClickListener(ActivityWorkoutSetting.this, 0));
        secondOptionView.setOnClickListener(new SettingsDialogClickListener(ActivityWorkoutSetting.this, 1));
        thirdOptionView.setOnClickListener(new SettingsDialogClickListener(ActivityWorkoutSetting.this, 2));
        fourthOptionView.setOnClickListener(new SettingsDialogClickListener(ActivityWorkoutSetting.this, 3));

        BackPressCallback restTimeSaveCallback = new BackPressCallback(ActivityWorkoutSetting.this, true, 7);
        getOnBackPressedDispatcher().addCallback(ActivityWorkoutSetting.this, restTimeSaveCallback);
    }

    /**
     * Builds and shows a new dialog on every call. min and max appear only in the title and are
     * handed to the arrow listeners; this method does not clamp the stored value to them. For
     * example, with min 5, max 60 and no saved rest time, the title reads "<set_duration> (5 ~
     * 60<sec> )" and the picker starts at 15.
     */
    public final void showTimeDialog(int max, int min, boolean isRestTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWorkoutSetting.this);
        String title = getResources().getString(R.string.set_duration) + " (" + min + " ~ "
                + max + getResources().getString(R.string.sec) + " )";
        builder.setTitle(title);

        // Inflated with a null parent because the dialog supplies its own container, so the root's
        // layout attributes are not applied.
        View view = LayoutInflater.from(ActivityWorkoutSetting.this).inflate(R.layout.dialog_select_time, null);
        builder.setView(view);

        ImageView imageViewNext = view.findViewById(R.id.btn_next);
        ImageView imageViewPrev = view.findViewById(R.id.btn_prev);
        TextView textViewTime = view.findViewById(R.id.tv_time);

        if (isRestTime)
            selectedTime = getApplicationContext().getSharedPreferences("7minworkoutPref", MODE_PRIVATE).
                    getInt("restTime", 15);
        else
            selectedTime = getApplicationContext().getSharedPreferences("7minworkoutPref", MODE_PRIVATE).getInt("countDownTime", 12);

        // Formats the seeded value through position_text; this one TextView is also passed to both
        // arrow listeners and to the save listener.
        textViewTime.setText(getString(R.string.position_text, selectedTime));

        imageViewPrev.setOnClickListener(new TimeAdjustListener(ActivityWorkoutSetting.this,
                min, textViewTime, 0));

        imageViewNext.setOnClickListener(new TimeAdjustListener(ActivityWorkoutSetting.this,
                max, textViewTime, 1));

        // A cancelable dialog also closes on back or an outside tap without calling either button
        // listener.
        builder.setCancelable(true);

        String setText = getResources().getString(R.string.set);
        // Receives the same isRestTime flag that chose which preference seeded the dialog.
        RestTimeSaveListener saveListener = new RestTimeSaveListener(ActivityWorkoutSetting.this, textViewTime, isRestTime);
        builder.setPositiveButton(setText, saveListener);

        String cancelText = getResources().getString(R.string.cancel);
        DismissDialogListener dismissListener = new DismissDialogListener(1);
        builder.setNegativeButton(cancelText, dismissListener);
        builder.create().show();
    }

    @Override
    public final void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;

        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
