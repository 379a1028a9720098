/*
 * Handler that takes the "url" string from each message's data bundle and passes it to loadUrl on
 * the context, which must be a BrowserController.
 */
package com.drararia.browser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.drararia.browser.controller.BrowserController;

public class UrlMessageHandler extends Handler {
	private BrowserController controller;

	public UrlMessageHandler(Context context) {
		try {
			// A context of any other type fails here, at construction, rather than later in
			// handleMessage.
			controller = (BrowserController) context;
		} catch (final ClassCastException e) {
			throw new ClassCastException(context + " must implement BrowserController");
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String url = msg.getData().getString("url");
		controller.loadUrl(url);
	}
}
