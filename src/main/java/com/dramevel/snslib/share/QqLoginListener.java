package com.dramevel.snslib.share;

import com.dramevel.snslib.common.SnsType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the QQ user-info response into a "userName" entry and reports it through the owner's
 * listener.
 */
class QqLoginListener implements IUiListener {
	final QqAuthHandler owner;
	QqLoginListener(QqAuthHandler qqlogin){
		owner = qqlogin;
	}
	@Override
	public void onComplete(Object response) {
		JSONObject totalObj = (JSONObject) response;
		try {
			// If "nickname" is missing, getString throws, so the listener is never called and
			// owner.clear() never runs.
			String nickname = totalObj.getString("nickname");
			owner.userInfo.put("userName", nickname);
			owner.listener.onAuthComplete(owner.userInfo,
					SnsType.QQ);
			owner.clear();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError error) {}

	@Override
	public void onCancel() {}
}
