/*
 * Stand-in for the Weibo SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
	void onComplete(String response);

	void onWeiboException(WeiboException e);
}
