/*
 * Turns the bundle of Weibo's authorization into an Oauth2AccessToken. A valid token is kept on
 * the handler and written through WeiboAccessTokenKeeper before uid and token are reported; an
 * invalid one is reported as an error carrying the bundle's code value, and SDK exceptions as
 * error_message.
 */
package com.dramevel.snslib.share;

import android.os.Bundle;

import com.dramevel.snslib.common.SnsType;
import com.dramevel.snslib.weibo.WeiboAccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a valid token of Weibo's authorization and reports the sign-in to the caller's listener.
 */
class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
	final WeiboAuthHandler owner;
	final AuthListener listener;

	WeiboAuthListener(WeiboAuthHandler handler, AuthListener listener) {
		owner = handler;
		this.listener = listener;
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		Map<String, Object> map = new HashMap<String, Object>();
		if (token.isSessionValid()) {
			owner.weiboToken = token;
			// Writing it lets readAccessToken rebuild the sign-in later, including after a
			// restart.
			WeiboAccessTokenKeeper.writeAccessToken(owner.getActivity(), token);
			map.put("uid", token.getUid());
			map.put("token", token.getToken());
			listener.onAuthComplete(map, SnsType.WEIBO);
		} else {
			// An empty bundle gives an invalid token and a null code; the error still carries the
			// code key.
			map.put("code", values.getString("code"));
			listener.onAuthError(map, SnsType.WEIBO);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("error_message", e.getMessage());
		listener.onAuthError(map, SnsType.WEIBO);
	}

	@Override
	public void onCancel() {
	}
}
