package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import appcompat.AppCompatActivity;

import splash.SplashKeepCondition;
import splash.SplashScreenApi31;
import splash.SplashScreenCompat;

public class ActivitySplash extends AppCompatActivity {
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        SplashScreenCompat splashScreen;
        // Android 12 (API 31, S) and above use the platform splash API; older versions fall back
        // to the compat version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenCompat(this);
        }
        // Must run before super.onCreate so the splash theme is applied before the window is
        // built.
        splashScreen.installSplash();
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
