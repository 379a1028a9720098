/*
 * Turns the pull-to-refresh gesture into a web view reload.
 */
package com.drararia.browser;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BrowerseActivity activity;

    RefreshListener(BrowerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once, so it does not stay visible until the page finishes
        // loading.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.webView.reload();
    }
}
