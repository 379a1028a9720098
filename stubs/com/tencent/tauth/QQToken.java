/*
 * Stand-in for the QQ open SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.tencent.tauth;

import android.text.TextUtils;

/**
 * The openid and access token of a QQ session.
 */
public class QQToken {
	String openId;
	String accessToken;
	long expiresTime;

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
				&& System.currentTimeMillis() < expiresTime;
	}
}
