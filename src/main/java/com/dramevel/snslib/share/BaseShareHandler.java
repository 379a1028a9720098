/*
 * Holds what every sign-in handler shares: the Activity and credentials set by init and read back
 * through the getters, plus the Weibo SSO handler. authorize, logout and checkBind do nothing
 * here; subclasses override them and call super first.
 */
package com.dramevel.snslib.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The base of every sign-in handler: init hands in the Activity, the app key and the redirect
 * URL, before authorize, logout or checkBind.
 */
public abstract class BaseShareHandler implements AuthHost, ShareHost {
	private Activity activity;
	private String appKey;
	private String redirectUrl;
	/**
	 * Keeps the SSO handler of the running Weibo sign-in for as long as this handler.
	 */
	private SsoHandler ssoHandler;

	/**
	 * Until init runs, getActivity, getAppKey and getRedirectUrl return null.
	 */
	public void init(Activity activity, String appKey, String redirectUrl) {
		this.activity = activity;
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setSsoHandler(SsoHandler ssoHandler) {
		this.ssoHandler = ssoHandler;
	}

	@Override
	public void authorize(AuthListener listener) {
	}

	@Override
	public void logout(AuthCallback callback) {
	}

	@Override
	public void checkBind(BindCheckCallback callback) {
	}
}
