package com.pelrilix.sscenglish.pdf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrilix.sscenglish.R;

import app.screens.StartIntroRunnable;

/**
 * Launcher screen: shows the splash, then StartIntroRunnable opens the intro after a short delay.
 */
public class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new StartIntroRunnable(this), SPLASH_DELAY_MS);
    }
}
