/*
 * Runs on the main thread with the raw body of Baidu's user request, copies uid and uname into a
 * fresh map, reports it as a BAIDU completion and then ends the handler's sign-in.
 */
package com.dramevel.snslib.share;

import com.dramevel.snslib.common.SnsType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posted to the main thread: turns Baidu's user JSON into "uid" and "userName" and reports them.
 */
class BaiduResultTask implements Runnable {
	final BaiduAuthHandler.BaiduAuthListener authListener;
	final String json;

	BaiduResultTask(BaiduAuthHandler.BaiduAuthListener authListener, String json) {
		this.authListener = authListener;
		this.json = json;
	}

	@Override
	public void run() {
		BaiduAuthHandler owner = authListener.owner;
		try {
			JSONObject user = new JSONObject(json);
			Map<String, Object> map = new HashMap<String, Object>();
			// optString falls back to a default for a missing key, so a reply without uid or uname
			// still completes.
			map.put("uid", user.optString("uid"));
			map.put("userName", user.optString("uname"));
			owner.listener.onAuthComplete(map, SnsType.BAIDU);
			// clear() runs after the callback, so the handler still holds its listener while
			// onAuthComplete runs.
			owner.clear();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
