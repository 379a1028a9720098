/*
 * Opens the app-private preferences file named PREFS_NAME and reads the uid stored under KEY_UID;
 * WeiboAccessTokenKeeper writes and clears the same file through these constants, so both sides
 * must keep using them.
 */
package com.dramevel.snslib.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file in which WeiboAccessTokenKeeper keeps the Weibo sign-in.
 */
public class SnsPreferences {
	public static final String PREFS_NAME = "sns_weibo";
	public static final String KEY_UID = "uid";
	private final SharedPreferences prefs;

	public SnsPreferences(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The kept Weibo uid, "" when nobody is signed in.
	 */
	public String getUid() {
		return prefs.getString(KEY_UID, "");
	}
}
