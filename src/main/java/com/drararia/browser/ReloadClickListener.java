/*
 * Retries loading the page from the error view and hides the error view so the web view shows
 * again.
 */
package com.drararia.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final BrowerseActivity activity;

    ReloadClickListener(BrowerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
        activity.errorView.setVisibility(View.GONE);
    }
}
