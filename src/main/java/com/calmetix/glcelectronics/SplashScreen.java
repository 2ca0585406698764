/*
 * Shows the logo with the top-scroll animation in full screen, then after three seconds runs
 * SplashNavigator. The Handler is created on the main thread in onCreate, so the navigation runs
 * on that thread.
 */
package com.calmetix.glcelectronics;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.SplashNavigator;

public class SplashScreen extends AppCompatActivity {

    public Animation topAnimation;
    public ImageView logoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while the splash window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // Enable full-screen mode
        setContentView(R.layout.activity_splash_screen);

        // Load animations
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_scroll);
        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_scroll);
        // Initialize views
        logoView = findViewById(R.id.my_logo);

        // Set animation to logo
        logoView.setAnimation(topAnimation);

        // Implement delayed navigation using a Runnable
        new Handler().postDelayed(new SplashNavigator(SplashScreen.this), 3000); // 3000ms = 3 seconds
    }

}
