/*
 * Stand-in for the QQ open SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
	private static final Map<String, Tencent> instances = new HashMap<String, Tencent>();
	private final QQToken token = new QQToken();

	/**
	 * One instance per app id, so that the session it keeps is the same for every caller.
	 */
	public static synchronized Tencent createInstance(String appId, Context context) {
		Tencent tencent = instances.get(appId);
		if (tencent == null) {
			tencent = new Tencent();
			instances.put(appId, tencent);
		}
		return tencent;
	}

	/**
	 * QQ and its sign-in page are not here: this opens nothing, and the listener waits.
	 */
	public void login(Activity activity, String scope, IUiListener listener) {
	}

	public void setOpenId(String openId) {
		token.openId = openId;
	}

	/**
	 * expiresIn is in seconds from now.
	 */
	public void setAccessToken(String accessToken, String expiresIn) {
		token.accessToken = accessToken;
		token.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void logout(Context context) {
		token.openId = null;
		token.accessToken = null;
		token.expiresTime = 0;
	}
}
