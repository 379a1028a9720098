/*
 * Receives the QQ user-info response after login, stores the nickname in the owner's userInfo map
 * under "userName", reports that map through the owner's listener and then clears the owner. A
 * JSON failure is reported as an error map instead. SDK errors are forwarded to a new
 * QqTokenListener of the same owner, and cancellation produces no callback.
 */
package com.dramevel.snslib.share;

import com.dramevel.snslib.common.SnsType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class QqLoginListener implements IUiListener {
	final QqAuthHandler owner;
	QqLoginListener(QqAuthHandler qqlogin){
		owner = qqlogin;
	}
	@Override
	public void onComplete(Object response) {
		JSONObject totalObj = (JSONObject) response;
		try {
			// If "nickname" is missing, getString throws, and the listener hears of it as an error.
			String nickname = totalObj.getString("nickname");
			owner.userInfo.put("userName", nickname);
			owner.listener.onAuthComplete(owner.userInfo,
					SnsType.QQ);
			owner.clear();
		} catch (JSONException e) {
			e.printStackTrace();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("error_message", e.getMessage());
			owner.listener.onAuthError(map, SnsType.QQ);
			owner.clear();
		}
	}

	@Override
	public void onError(UiError error) {
		owner.new QqTokenListener().onError(error);
	}

	@Override
	public void onCancel() {}
}
