/*
 * Launcher screen: Glide loads the start-page image named in the settings, and one
 * OpenBrowserListener both answers skip and is posted to fire after the splash time, so whichever
 * comes first opens BrowerseActivity.
 */
package com.drararia.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drararia.browser.utils.PreferenceStore;

/**
 * The launcher screen: shows the start-page image of the settings, then opens BrowerseActivity
 * when skip is tapped or the splash time ends.
 */
public class SplashActivity extends AppCompatActivity {
    Context context;
    View loadingView;
    ImageView splashImageView;
    View skipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        loadingView = findViewById(R.id.loading);
        splashImageView = (ImageView) findViewById(R.id.splash_image);
        skipView = findViewById(R.id.skip);

        OpenBrowserListener openBrowserListener = new OpenBrowserListener(this);
        skipView.setOnClickListener(openBrowserListener);

        String imageUrl = PreferenceStore.getStringMapped(context,
                PreferenceStore.START_PAGE_IMAGE_URL_KEY, "");
        Glide.with(this).load(imageUrl).listener(new SplashImageListener(this)).into(splashImageView);

        // The setting is in seconds, 3 by default, so the delay is 3000 ms; the L suffix makes the
        // product a long.
        int splashTime = PreferenceStore.getIntMapped(context, PreferenceStore.SPLASH_TIME_KEY, 3);
        // The post is not withdrawn when skip is used, so openBrowser is reached a second time
        // later.
        new Handler().postDelayed(openBrowserListener, splashTime * 1000L);
    }

    /**
     * Reached by skip and by the end of the splash time; only the first opens the browser.
     */
    void openBrowser() {
        if (!isFinishing()) {
            startActivity(new Intent(this, BrowerseActivity.class));
            // finish() makes isFinishing true, so the later second call does nothing.
            finish();
        }
    }
}
