package com.drararia.browser.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareLauncher {
	public static Intent intent = null;

	/**
	 * The extra keys here must match the ones ShareToTencent reads. url1 is the share image
	 * address.
	 */
	public static void startShare(Activity activity, SharePlatform plat,
			String title, String descrip, String url, String url1) {
		intent = new Intent(activity, ShareToTencent.class);
		intent.putExtra("webTitle", title);
		intent.putExtra("webUrl", url);
		intent.putExtra("Style", plat);
		intent.putExtra("Desc", descrip);
		intent.putExtra("imageurl", url1);
		activity.startActivity(intent);
	}
}
