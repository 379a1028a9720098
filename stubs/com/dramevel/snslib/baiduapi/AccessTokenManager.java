/*
 * Stand-in for Baidu's sign-in SDK, which is not rebuilt here: only the members that the project
 * calls. It signs nobody in by itself.
 */
package com.dramevel.snslib.baiduapi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the access token of the signed-in Baidu user in the app's preferences.
 */
public class AccessTokenManager {
	private static final String PREFS_NAME = "baidu_token";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private final SharedPreferences prefs;

	public AccessTokenManager(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getAccessToken() {
		return prefs.getString(KEY_ACCESS_TOKEN, null);
	}

	public void storeToken(String accessToken) {
		prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).commit();
	}

	public void clearToken() {
		prefs.edit().remove(KEY_ACCESS_TOKEN).commit();
	}
}
