/*
 * Starts the ShareToTencent activity with the page title, URL, description, image URL and target
 * platform packed as intent extras.
 */
package com.drararia.browser.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareLauncher {
	/**
	 * Holds the most recently built share intent; each startShare call replaces it.
	 */
	public static Intent intent = null;

	/**
	 * The extra keys here must match the ones ShareToTencent reads.
	 */
	public static void startShare(Activity activity, SharePlatform platform,
			String title, String description, String url, String imageUrl) {
		intent = new Intent(activity, ShareToTencent.class);
		intent.putExtra("webTitle", title);
		intent.putExtra("webUrl", url);
		intent.putExtra("Style", platform);
		intent.putExtra("Desc", description);
		intent.putExtra("imageurl", imageUrl);
		activity.startActivity(intent);
	}
}
