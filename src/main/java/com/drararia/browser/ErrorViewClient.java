/*
 * Makes the activity's error view visible whenever the WebView reports a load error through the
 * four-argument callback, whatever the code or URL.
 */
package com.drararia.browser;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the error view when a page fails to load; ReloadClickListener hides it again.
 */
class ErrorViewClient extends WebViewClient {
    final BrowerseActivity activity;

    ErrorViewClient(BrowerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
