/*
 * Drives Baidu login, logout and bind checks for the share layer. authorize creates a Handler on
 * the calling thread and starts the Baidu authorize flow; the nested request listener posts
 * results back through that Handler and reports failures as error maps before calling clear().
 * logout and checkBind each build a fresh Baidu client, so neither depends on an earlier authorize
 * call, and both answer synchronously.
 */
package com.dramevel.snslib.share;

import android.os.Handler;

import com.dramevel.snslib.baiduapi.AsyncRunner;
import com.dramevel.snslib.baiduapi.Baidu;
import com.dramevel.snslib.baiduapi.BaiduException;
import com.dramevel.snslib.common.SnsType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BaiduAuthHandler extends BaseShareHandler {
	Baidu baiduApi = null;

	private boolean useSso = false;
	private boolean showDialog = true;
	AuthListener listener;
	private Handler mainHandler = null;

	@Override
	public void authorize(AuthListener authListener) {
		super.authorize(authListener);
		listener = authListener;
		// Handler() binds to the calling thread's Looper, so authorize must run on a thread that
		// has one; success results are posted back to that thread.
		mainHandler = new Handler();
		baiduApi = new Baidu(getAppKey(), getActivity());
		baiduApi.authorize(getActivity(), getRedirectUrl(),
				useSso, showDialog, new BaiduLoginListener(this));
	}

	@Override
	public void logout(AuthCallback callback) {
		super.logout(callback);
		baiduApi = new Baidu(getAppKey(), getActivity());
		baiduApi.logout();
		callback.onSuccess();
	}

	@Override
	public void checkBind(BindCheckCallback callback) {
		super.checkBind(callback);
		baiduApi = new Baidu(getAppKey(), getActivity());
		String accessToken = baiduApi.getTokenManager().getAccessToken();
		// Reports bound only when the token is both non-null and non-empty.
		if (!"".equals(accessToken) && (accessToken != null)) {
			callback.onCheckResult(true);
		} else {
			callback.onCheckResult(false);
		}
	}

	public class BaiduAuthListener implements AsyncRunner.RequestListener {
		final BaiduAuthHandler owner = BaiduAuthHandler.this;
		@Override
		public void onComplete(String json) {
			// Success JSON goes to BaiduResultTask on the Handler's thread instead of being
			// handled inside this callback.
			mainHandler.post(new BaiduResultTask(this, json));

		}

		@Override
		public void onBaiduException(BaiduException error) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("error_code", error.getErrorCode());
			map.put("error_message", error.getMessage());
			listener.onAuthError(map,
					SnsType.BAIDU);
			clear();
		}

		@Override
		public void onIOException(IOException error) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("error_message", error.getMessage());
			listener.onAuthError(map, SnsType.BAIDU);
			clear();
		}
	}

	/**
	 * Drops the client, Handler and listener; authorize sets all three again on its next call.
	 */
	final void clear() {
		baiduApi = null;
		mainHandler = null;
		listener = null;
	}
}
