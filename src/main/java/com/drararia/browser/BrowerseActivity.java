/*
 * Hosts the browser. onCreate finds the views, gives each a listener object that holds this
 * activity, moves the floating view to the point kept in Store, builds the exit dialog and loads
 * the URL stored under HOST_URL_KEY, or default_host_url when none is set. The listeners reach
 * back into these package-visible fields, so the fields are assigned before any listener is
 * installed. Back walks the WebView history first and shows the dialog only when there is none.
 */
package com.drararia.browser;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.drararia.browser.controller.BrowserController;
import com.drararia.browser.store.Store;
import com.drararia.browser.utils.PreferenceStore;

/**
 * The browser screen: the page of the hostUrl setting in a WebView, pull-to-refresh, an error view
 * that reloads, a draggable floating view and an exit dialog on Back.
 */
public class BrowerseActivity extends AppCompatActivity implements BrowserController {
    WebView webView;
    SwipeRefreshLayout swipeRefreshLayout;
    View errorView;
    View floatingView;
    Dialog dialog;
    int containerWidth;
    int containerHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        webView = (WebView) findViewById(R.id.web_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        errorView = findViewById(R.id.error_view);
        floatingView = findViewById(R.id.floating_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ErrorViewClient(this));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        errorView.setOnClickListener(new ReloadClickListener(this));
        floatingView.setOnTouchListener(new FloatingTouchListener(this));
        floatingView.setOnClickListener(new HideClickListener(this));
        // Store outlives the activity, so a new screen starts where the view was last dropped;
        // null means it has not been dragged in this process.
        Point savedPoint = Store.getStore().getClickPoint();
        if (savedPoint != null) {
            changeFloatingView(savedPoint);
        }

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        // One listener serves both buttons; ok finishes the activity, while cancel only dismisses
        // the dialog.
        DialogCloseListener closeListener = new DialogCloseListener(this);
        dialog.findViewById(R.id.bt_ok).setOnClickListener(closeListener);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(closeListener);

        loadUrl(PreferenceStore.getStringMapped(this, PreferenceStore.HOST_URL_KEY,
                getString(R.string.default_host_url)));
    }

    /**
     * setX and setY place the view at absolute coordinates in its parent rather than moving it by
     * an offset.
     */
    void changeFloatingView(Point point) {
        floatingView.setX(point.x);
        floatingView.setY(point.y);
    }

    /**
     * The BrowserController entry point, so code holding only the interface, such as a URL message
     * handler, can change the page.
     */
    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dialog.show();
        }
    }
}
