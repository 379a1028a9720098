/*
 * Sends debug messages to logcat under one fixed tag so they can be filtered together.
 */
package com.drararia.push.debug;

import android.util.Log;

public class DebugLog {
	public static final String TAG = "drararia-push";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
