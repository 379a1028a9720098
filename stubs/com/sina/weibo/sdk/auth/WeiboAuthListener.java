/*
 * Stand-in for the Weibo SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onCancel();
}
