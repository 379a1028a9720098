/*
 * Handles the outcome of Baidu's login dialog. On success it stores the returned access_token in
 * the owning handler's token manager, then starts an asynchronous request to USER_URL whose reply
 * goes to a new BaiduAuthListener of the same handler.
 */
package com.dramevel.snslib.share;

import android.os.Bundle;

import com.dramevel.snslib.baiduapi.AsyncRunner;
import com.dramevel.snslib.baiduapi.BaiduDialogListener;
import com.dramevel.snslib.baiduapi.BaiduException;

/**
 * Keeps the token of Baidu's login, then asks for the signed-in user.
 */
class BaiduLoginListener implements BaiduDialogListener {
	static final String USER_URL = "https://openapi.baidu.com/rest/2.0/passport/users/getLoggedInUser";
	final BaiduAuthHandler owner;

	BaiduLoginListener(BaiduAuthHandler handler) {
		owner = handler;
	}

	@Override
	public void onComplete(Bundle values) {
		owner.baiduApi.getTokenManager().storeToken(values.getString("access_token"));
		new AsyncRunner(owner.baiduApi).request(USER_URL, owner.new BaiduAuthListener());
	}

	@Override
	public void onBaiduException(BaiduException error) {
		// Reported as the user request reports its errors: onAuthError, then clear().
		owner.new BaiduAuthListener().onBaiduException(error);
	}

	/**
	 * A cancel calls neither callback and leaves the handler's listener set.
	 */
	@Override
	public void onCancel() {
	}
}
