/*
 * Stores a Weibo token as three entries in the preferences file that SnsPreferences opens, with
 * the uid under its KEY_UID so getUid sees the signed-in user, and rebuilds the token from those
 * entries. commit() writes synchronously, so a read right after a write sees the new values.
 */
package com.dramevel.snslib.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramevel.snslib.common.SnsPreferences;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboAccessTokenKeeper {
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		prefs(context).edit()
				.putString(SnsPreferences.KEY_UID, token.getUid())
				.putString(KEY_ACCESS_TOKEN, token.getToken())
				.putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
				.commit();
	}

	/**
	 * Never null: with nothing kept, the token is empty and not valid.
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences prefs = prefs(context);
		return new Oauth2AccessToken(prefs.getString(SnsPreferences.KEY_UID, ""),
				prefs.getString(KEY_ACCESS_TOKEN, ""), prefs.getLong(KEY_EXPIRES_TIME, 0));
	}

	public static void clear(Context context) {
		// Empties the whole file, so SnsPreferences.getUid falls back to its default as well.
		prefs(context).edit().clear().commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(SnsPreferences.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
