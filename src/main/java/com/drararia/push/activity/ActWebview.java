/*
 * A full-screen WebView built in code loads whatever getPageUrl returns, and subclasses override
 * that to build their own URL.
 */
package com.drararia.push.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the "webview_url" extra.
 */
public class ActWebview extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getPageUrl());
	}

	String getPageUrl() {
		// Null when the intent has no such extra.
		return getIntent().getStringExtra("webview_url");
	}
}
