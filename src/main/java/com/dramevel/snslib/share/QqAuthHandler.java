/*
 * Signs in with QQ through the Tencent SDK in two steps: login returns an openid and token, which
 * QqTokenListener loads into the SDK session before asking for the profile through
 * QqLoginListener. userInfo lives from authorize until clear() and carries the openid as uid into
 * the profile step. logout and checkBind use the SDK instance for the same app key, so they see
 * the session the login set.
 */
package com.dramevel.snslib.share;

import com.dramevel.snslib.common.SnsType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tauth.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QqAuthHandler extends BaseShareHandler {
	Map<String, Object> userInfo;
	AuthListener listener;

	@Override
	public void authorize(AuthListener authListener) {
		super.authorize(authListener);
		listener = authListener;
		// A fresh map for each sign-in, so a uid from an earlier attempt is not carried over.
		userInfo = new HashMap<String, Object>();
		tencent().login(getActivity(), "all", new QqTokenListener());
	}

	@Override
	public void logout(AuthCallback callback) {
		super.logout(callback);
		tencent().logout(getActivity());
		// Success is reported as soon as the SDK call returns.
		callback.onSuccess();
	}

	@Override
	public void checkBind(BindCheckCallback callback) {
		super.checkBind(callback);
		// Bound means the SDK holds a valid session, which the token step sets even when the
		// profile step fails afterwards.
		callback.onCheckResult(tencent().isSessionValid());
	}

	/**
	 * The SDK keeps one instance, and so one session, per app key.
	 */
	private Tencent tencent() {
		return Tencent.createInstance(getAppKey(), getActivity());
	}

	/**
	 * Keeps the openid and the token of QQ's login, then asks for the user.
	 */
	class QqTokenListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			// The response is cast to JSONObject; a missing openid, access_token or expires_in
			// throws JSONException, which is only printed, so neither callback fires.
			JSONObject login = (JSONObject) response;
			try {
				String openId = login.getString("openid");
				Tencent tencent = tencent();
				tencent.setOpenId(openId);
				// The token has to be in the session before getQQToken builds the profile request
				// on the next line.
				tencent.setAccessToken(login.getString("access_token"), login.getString("expires_in"));
				userInfo.put("uid", openId);
				new UserInfo(getActivity(), tencent.getQQToken())
						.getUserInfo(new QqLoginListener(QqAuthHandler.this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(UiError error) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("error_code", error.errorCode);
			map.put("error_message", error.errorMessage);
			listener.onAuthError(map, SnsType.QQ);
			// Clearing after the report lets the next authorize start from nothing.
			clear();
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * Package-visible so the listeners in this package can end a sign-in.
	 */
	final void clear() {
		listener = null;
		userInfo = null;
	}
}
