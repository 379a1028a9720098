/*
 * Stand-in for the QQ open SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.tencent.tauth;

import android.content.Context;

public class UserInfo {
	final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	/**
	 * QQ's service is not here: the request reports an error to the listener.
	 */
	public void getUserInfo(IUiListener listener) {
		listener.onError(new UiError(-1, "QQ's user service is not available in this build"));
	}
}
