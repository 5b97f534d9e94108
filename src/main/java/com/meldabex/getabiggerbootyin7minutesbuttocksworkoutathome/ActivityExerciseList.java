/*
 * Lists every exercise from DataManager in a vertical RecyclerView and opens ActivityDialog at the
 * tapped row. Ads run only when ActivityHome.adsInitialized is set. The banner is loaded once in
 * onCreate and is paused, resumed and destroyed along with the activity, while each onResume asks
 * showInterstitial to load a full-screen ad. The toolbar's back arrow and the start button share
 * ExerciseListClickListener, told apart by 1 and 0.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import adapters.ExerciseAdapter;
import adapters.ExerciseItemListener;

import adrequest.AdRequestBuilder;

import ads.AdRequest;
import ads.FullScreenAd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BackPressCallback;
import app.listeners.ExerciseListClickListener;
import app.listeners.ExerciseStepHandler;

import com.google.android.gms.ads.AdView;

import data.DataManager;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityExerciseList extends AppCompatActivity implements ExerciseItemListener {
    public int selectedIndex = 0;
    public Button button;
    public ExerciseAdapter adapter;
    public ArrayList exercises;
    public Context context;
    public DataManager dataManager;
    public FullScreenAd interstitialAd;
    public boolean visibleFlag = true;
    public boolean enabledFlag = true;
    public boolean activeFlag = true;
    /**
     * Set when an interstitial load starts; showInterstitial makes no further request while it
     * stays true.
     */
    public boolean interstitialRequested = false;
    public Toolbar toolbar;
    public AdView adView;
    public RecyclerView exerciseRecycler;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exercise);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dataManager = DataManager.getInstance(getApplicationContext());
        this.context=getApplicationContext();
        AnimationUtils.loadAnimation(this.context, R.anim.slide_up);
        AnimationUtils.loadAnimation(this.context, R.anim.slide_down);
        this.button=findViewById(R.id.btnStart);
        exerciseRecycler = findViewById(R.id.rec_level_data);
        Toolbar tbar = findViewById(R.id.toolbarexercise);
        this.toolbar = tbar;
        setSupportActionBar(tbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        tbar.setNavigationOnClickListener(new ExerciseListClickListener(this,1));
        exercises = new ArrayList();

        this.adView = findViewById(R.id.ad_viewexercise);
        // When ads are not initialized, the banner is never asked to load and stays empty.
        if (ActivityHome.adsInitialized) {
            AdRequestBuilder builder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(builder);
            this.adView.loadAd(adRequest);
        }

        // The adapter below is given this list, so the list must be loaded before the adapter is
        // built.
        this.exercises = dataManager.getExercises();

        setTitle(getResources().getString(R.string.exercise));
        // A vertical list.
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(this));
        ArrayList arrayList = this.exercises;
        Context context = this.context;
        ExerciseAdapter adapter = new ExerciseAdapter(context, arrayList);
        this.adapter = adapter;
        exerciseRecycler.setAdapter(adapter);
        // Rows report taps through this listener to onExerciseClick.
        this.adapter.listener = this;
        this.button.setOnClickListener(new ExerciseListClickListener(this, 0));
        BackPressCallback callback1 = new BackPressCallback(this, true, 3);
        getOnBackPressedDispatcher().addCallback(this, callback1);
    }

    /** A tapped row opens the exercise detail at that exercise. */
    @Override
    public final void onExerciseClick(int position) {
        // The row position travels as the seedpods extra, which ActivityDialog reads as its
        // starting exercise index.
        startActivity(new Intent(this, ActivityDialog.class).putExtra("seedpods", position));
    }

    /**
     * Requests a full-screen ad only if ads are initialized, no request has started and no ad is
     * held; index and 0 are handed to ExerciseStepHandler along with this activity.
     */
    public final void showInterstitial(int index) {
        if (ActivityHome.adsInitialized && !interstitialRequested && interstitialAd == null) {
            interstitialRequested = true;
            AdRequestBuilder builder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(builder);
            FullScreenAd.load(this, getString(R.string.app_interestial_id), adRequest, new ExerciseStepHandler(this,index,0));
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the activity tears down.
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        // Dropping the ad on pause lets the null check in showInterstitial pass again on a later
        // resume.
        this.interstitialAd = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
        this.visibleFlag = true;
        this.enabledFlag = true;
        this.activeFlag = true;
        // Runs on every resume, including the first one after onCreate, after the flags are reset.
        showInterstitial(5);
    }
}
