/*
 * Handles Sina Weibo SSO login, logout and bind checks for the share layer. authorize and logout
 * each build an AuthInfo with the same scope list and a new SsoHandler, which they register
 * through setSsoHandler. authorize then starts SSO with a WeiboAuthListener. logout instead runs
 * WeiboBindTask with the stored token and hears back through the shared WeiboBindListener.
 * checkBind answers synchronously from the uid kept in SnsPreferences.
 */
package com.dramevel.snslib.share;

import android.text.TextUtils;

import com.dramevel.snslib.common.SnsPreferences;
import com.dramevel.snslib.weibo.WeiboAccessTokenKeeper;
import com.dramevel.snslib.weibo.WeiboBindTask;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboAuthHandler extends BaseShareHandler {
	private AuthInfo authInfo;
	private SsoHandler ssoHandler;
	/**
	 * Created once and reused by every logout; it reads authCallback when the response arrives, so
	 * the callback from the latest logout call is the one notified.
	 */
	private WeiboBindListener requestListener = new WeiboBindListener();
	private AuthCallback authCallback;
	Oauth2AccessToken weiboToken;
	private IWeiboShareAPI weiboShareApi;

	@Override
	public void authorize(AuthListener listener) {
		super.authorize(listener);
		doAuthorize(listener);
	}

	@Override
	public void logout(AuthCallback callback) {
		super.logout(callback);
		// Stored before the task starts because WeiboBindListener answers only through this field.
		authCallback = callback;
		authInfo = new AuthInfo(
				getActivity(),
				getAppKey(),
				getRedirectUrl(),
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog,"
						+ "invitation_write");
		ssoHandler = new SsoHandler(getActivity(), authInfo);
		setSsoHandler(ssoHandler);
		new WeiboBindTask(getActivity(), getAppKey(),
				WeiboAccessTokenKeeper.readAccessToken(getActivity()))
				.execute(requestListener);
	}

	@Override
	public void checkBind(BindCheckCallback callback) {
		super.checkBind(callback);
		SnsPreferences keeper = new SnsPreferences(
				getActivity());
		String uid = keeper.getUid();
		// Any uid other than the empty string reports bound.
		if (!"".equals(uid)) {
			callback.onCheckResult(true);
		} else {
			callback.onCheckResult(false);
		}
	}

	private void doAuthorize(AuthListener listener) {
		authInfo = new AuthInfo(
				getActivity(),
				getAppKey(),
				getRedirectUrl(),
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog,"
						+ "invitation_write");
		ssoHandler = new SsoHandler(getActivity(), authInfo);
		setSsoHandler(ssoHandler);
		// 采用sso授权
		ssoHandler.authorize(new WeiboAuthListener(this, listener));
	}

	/**
	 * 微博注销监听器 注销成功时清除本地保存的令牌
	 */
	private class WeiboBindListener implements RequestListener {

		@Override
		public void onComplete(String response) {
			// An empty or null response triggers neither onSuccess nor onFailure.
			if (!TextUtils.isEmpty(response)) {
				try {
					JSONObject obj = new JSONObject(response);
					String result = obj.getString("result");
					// Only a result of "true", in any letter case, removes the saved token; any
					// other value, or a missing key caught as JSONException, reports failure.
					if ("true".equalsIgnoreCase(result)) {
						WeiboAccessTokenKeeper.clear(getActivity());
						authCallback.onSuccess();
					} else {
						authCallback.onFailure();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					authCallback.onFailure();
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			authCallback.onFailure();
		}
	}
	final void clear(){
		authInfo=null;
		weiboToken=null;
		ssoHandler=null;
		authCallback=null;
		weiboShareApi=null;
	}
}
