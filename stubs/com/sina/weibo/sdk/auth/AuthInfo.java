/*
 * Stand-in for the Weibo SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
	final String appKey;
	final String redirectUrl;
	final String scope;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
