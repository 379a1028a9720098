/*
 * Stand-in for the Weibo SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	/**
	 * Weibo's client and its sign-in page are not here: this opens nothing, and the listener waits.
	 */
	public void authorize(WeiboAuthListener listener) {
	}
}
