/*
 * Reacts to the result of the Glide request that loads the splash image. On failure it hides the
 * loading and image views and shows the skip view. On success it shows the image and increments a
 * display counter kept in PreferenceStore, so the count only grows when an image actually appears.
 */
package com.drararia.browser;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drararia.browser.utils.PreferenceStore;

class SplashImageListener implements RequestListener<String, GlideDrawable> {
    final SplashActivity activity;

    SplashImageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // The skip view is shown even on failure, so the user can still leave the splash screen.
        activity.loadingView.setVisibility(View.GONE);
        activity.splashImageView.setVisibility(View.GONE);
        activity.skipView.setVisibility(View.VISIBLE);
        Log.i("----->", "onException");

        // Returning false leaves Glide's default failure handling on the target in place.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        activity.splashImageView.setVisibility(View.VISIBLE);
        Log.i("----->", "onResourceReady");

        //显示次数累计
        int displayTimes = PreferenceStore.getIntMapped(activity.context, PreferenceStore.DISPLAY_TIMES_KEY, 0);
        // Read-increment-write: the first successful display stores 1, because 0 is the default
        // when the key is missing.
        displayTimes++;
        PreferenceStore.setIntMapped(activity.context, PreferenceStore.DISPLAY_TIMES_KEY, displayTimes);
        Log.i("----->", PreferenceStore.getIntMapped(activity.context, PreferenceStore.DISPLAY_TIMES_KEY, 0) + "");
        return false;
    }
}
