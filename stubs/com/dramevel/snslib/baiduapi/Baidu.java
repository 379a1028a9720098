/*
 * Stand-in for Baidu's sign-in SDK, which is not rebuilt here: only the members that the project
 * calls. It signs nobody in by itself.
 */
package com.dramevel.snslib.baiduapi;

import android.app.Activity;
import android.content.Context;

public class Baidu {
	final String appKey;
	private final AccessTokenManager tokenManager;

	public Baidu(String appKey, Context context) {
		this.appKey = appKey;
		tokenManager = new AccessTokenManager(context);
	}

	/**
	 * Baidu's sign-in page is not here: this opens nothing, and the listener waits.
	 */
	public void authorize(Activity activity, String redirectUrl, boolean useSso, boolean showDialog,
			BaiduDialogListener listener) {
	}

	public void logout() {
		tokenManager.clearToken();
	}

	public AccessTokenManager getTokenManager() {
		return tokenManager;
	}
}
