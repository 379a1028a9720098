/*
 * Holds what a push message's custom JSON carries: app ids, a web URL and a push id, filled in by
 * newInstance.
 */
package com.drararia.push.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotify {
	public String[] appId;
	public String webUrl;
	public int pushId;

	/**
	 * Reads the "custom" text of a message; null when it is not JSON. A missing appId leaves
	 * appId null.
	 */
	public static CustomNotify newInstance(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			CustomNotify notify = new CustomNotify();
			// optJSONArray gives null both when appId is absent and when it is not an array.
			JSONArray ids = obj.optJSONArray("appId");
			if (ids != null) {
				notify.appId = new String[ids.length()];
				for (int i = 0; i < ids.length(); i++) {
					notify.appId[i] = ids.getString(i);
				}
			}
			// optString and optInt fall back to defaults for missing keys, so only appId can stay
			// null.
			notify.webUrl = obj.optString("webUrl");
			notify.pushId = obj.optInt("pushId");
			return notify;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
