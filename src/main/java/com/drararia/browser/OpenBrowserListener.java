/*
 * One object serves both exits from the splash screen, as the click listener of skip and as the
 * Runnable posted for the end of the splash time.
 */
package com.drararia.browser;

import android.view.View;

/**
 * Leaves the splash screen for the browser, on a tap on skip or when run at the end of the splash
 * time.
 */
class OpenBrowserListener implements View.OnClickListener, Runnable {
    final SplashActivity activity;

    OpenBrowserListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBrowser();
    }

    @Override
    public void run() {
        activity.openBrowser();
    }
}
