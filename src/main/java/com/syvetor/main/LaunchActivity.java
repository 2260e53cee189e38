package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.step.antstep.R;
import com.syvetor.main.view.SplashScreen;

/**
 * The launcher: shows the {@link SplashScreen} and goes on to {@link MainActivity} when the splash
 * ends (once it is drawn, or when the splash event comes first).
 */
public class LaunchActivity extends AppCompatActivity {

    private boolean goneOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        SplashScreen splashScreen = findViewById(R.id.splash_screen);
        splashScreen.setOnSplashEndListener(this::goOn);
        splashScreen.post(splashScreen::end);
    }

    private void goOn() {
        if (goneOn) {
            return;
        }
        goneOn = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
