/*
 * Revokes a Weibo token off the main thread. doInBackground POSTs the app key as source and the
 * token as access_token, form-encoded, to revokeUrl and reads the whole reply as UTF-8 text. Any
 * IOException, including one that getInputStream throws for an error status, becomes a
 * WeiboException value instead of a throw, and onPostExecute, on the main thread, calls the
 * listener according to the result's type.
 */
package com.dramevel.snslib.weibo;

import android.content.Context;
import android.os.AsyncTask;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Revokes a Weibo token: POSTs it to revokeUrl and hands the reply text, or a WeiboException, to
 * the listener given to execute.
 */
public class WeiboBindTask extends AsyncTask<RequestListener, Void, Object> {
	/**
	 * Weibo's OAuth revoke address. A setting, so that a caller can point it at another server.
	 */
	public static String revokeUrl = "https://api.weibo.com/oauth2/revokeoauth2";
	private final String appKey;
	private final Oauth2AccessToken token;
	private RequestListener listener;

	public WeiboBindTask(Context context, String appKey, Oauth2AccessToken token) {
		this.appKey = appKey;
		this.token = token;
	}

	@Override
	protected Object doInBackground(RequestListener... listeners) {
		// Only the first listener given to execute is used, so execute needs at least one.
		listener = listeners[0];
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(revokeUrl).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// URL-encoding keeps characters such as & or = in the key or token from splitting the
			// form; e.g. the token weibo-token goes out as access_token=weibo-token.
			String body = "source=" + URLEncoder.encode(appKey, "UTF-8")
					+ "&access_token=" + URLEncoder.encode(token.getToken(), "UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (IOException e) {
			// Returned rather than thrown, so the failure reaches onPostExecute on the main
			// thread.
			return new WeiboException(e.toString());
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof WeiboException) {
			listener.onWeiboException((WeiboException) result);
		} else {
			// Any other result is the reply text; the listener decides whether that reply means
			// success.
			listener.onComplete((String) result);
		}
	}
}
