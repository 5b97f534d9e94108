/*
 * Shows the settings screen. It binds three option rows and the toolbar's up arrow to
 * SettingClickListener instances, each given this activity and its own integer code. It loads a
 * banner ad only when ActivityHome has marked ads as initialized, and slides the main layout in.
 * The banner's pause, resume and destroy are driven from this activity's matching lifecycle
 * methods.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import ads.AdRequest;

import adrequest.AdRequestBuilder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BackPressCallback;
import app.listeners.SettingClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class ActivitySetting extends AppCompatActivity {
    public Context appContext;
    public AdView mAdView;
    public Toolbar toolbar;
    public View firstOptionView, secondOptionView, thirdOptionView;
    public boolean resumed = true;
    public static final int NO_VALUE = 0;
    public ConstraintLayout mainLayout;
    public ActivitySetting activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        appContext = getApplicationContext();
        // Kept so the listeners built below receive the activity itself rather than the
        // application context stored just above.
        activity = this;

        //View Assignments
        mainLayout = (ConstraintLayout) findViewById(R.id.layoutSettingMain);
        toolbar = (Toolbar) findViewById(R.id.toolbars);
        setSupportActionBar(toolbar);
        // setSupportActionBar has to run first; without it getSupportActionBar may return null and
        // requireNonNull throws a NullPointerException here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new SettingClickListener(activity, NO_VALUE));
        firstOptionView = findViewById(R.id.view1s);
        secondOptionView = findViewById(R.id.view2s);
        thirdOptionView = findViewById(R.id.view3s);

        //AdMob
        mAdView = (AdView) findViewById(R.id.ad_viewset);

        // While the static flag is false no request is made and the banner stays empty for this
        // screen; nothing in this class retries later.
        if (ActivityHome.adsInitialized) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            mAdView.loadAd(adRequest);
        }

        //Title display
        setTitle(appContext.getResources().getString(R.string.action_settings));
        // The up arrow uses NO_VALUE (0), so the rows take codes 1 to 3, and the third row gets 1
        // while the first gets 2.
        thirdOptionView.setOnClickListener(new SettingClickListener(activity, 1));
        firstOptionView.setOnClickListener(new SettingClickListener(activity, 2));
        secondOptionView.setOnClickListener(new SettingClickListener(activity, 3));

        //Setting up the slide up animation for main layout
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        mainLayout.startAnimation(animation);

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // once the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(this, true, 5);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onDestroy() {
        // The null check covers a layout without ad_viewset, where findViewById returns null.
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
