package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import splash.SplashKeepCondition;

public class ActivitySplash extends AppCompatActivity {
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        // Must run before super.onCreate so the splash theme is applied before the window is
        // built; on Android 12 (API 31, S) and above it uses the platform splash API.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashScreen.setKeepOnScreenCondition(new SplashKeepCondition(29));
        // The splash only hands off: it starts the home screen and finishes at once, so Back from
        // home never returns here.
        Intent startActivityIntent = new Intent(getApplicationContext(), ActivityHome.class);
        startActivity(startActivityIntent);
        finish();
    }
}
