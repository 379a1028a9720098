/*
 * Tests the Baidu, QQ and Weibo sign-in handlers under Robolectric without the real services: each
 * test calls a handler's own listeners directly with what a service would return, and one Recorder
 * captures every callback. Weibo logout runs against a local HTTP server that
 * WeiboBindTask.revokeUrl is pointed at. The steps of a test share the recorder, so each assertion
 * reads whatever the latest step wrote.
 */
package com.dramevel.snslib.share;

import android.app.Activity;
import android.os.Bundle;

import com.dramevel.snslib.baiduapi.BaiduException;
import com.dramevel.snslib.common.SnsType;
import com.dramevel.snslib.weibo.WeiboBindTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Plays each service's part by handing the handlers' own listeners what a signed-in service would
 * return.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	/**
	 * Implements all three callback interfaces so one object can be passed to authorize, logout
	 * and checkBind and then inspected.
	 */
	static class Recorder implements AuthListener, AuthCallback, BindCheckCallback {
		Map<String, Object> complete;
		Map<String, Object> error;
		SnsType type;
		/**
		 * A Boolean rather than a boolean, so null can mean that no logout result has arrived yet.
		 */
		Boolean success;
		boolean bound;

		@Override
		public void onAuthComplete(Map<String, Object> data, SnsType type) {
			complete = data;
			this.type = type;
		}

		@Override
		public void onAuthError(Map<String, Object> data, SnsType type) {
			error = data;
			this.type = type;
		}

		@Override
		public void onSuccess() {
			success = true;
		}

		@Override
		public void onFailure() {
			success = false;
		}

		@Override
		public void onCheckResult(boolean isBind) {
			bound = isBind;
		}
	}

	private final Recorder recorder = new Recorder();

	private <T extends BaseShareHandler> T init(T handler) {
		// Each handler gets a freshly started Activity and the same key and redirect URL.
		handler.init(Robolectric.buildActivity(Activity.class).setup().get(), "app-key", "https://example.org/back");
		return handler;
	}

	private static Bundle token(String uid, String accessToken) {
		Bundle values = new Bundle();
		values.putString("uid", uid);
		values.putString("access_token", accessToken);
		// The handlers read access_token, Weibo also reads uid and expires_in, and 3600 keeps the
		// token valid for the length of the test.
		values.putString("expires_in", "3600");
		return values;
	}

	@Test
	public void baiduReportsTheUserAndKeepsTheTokenUntilLogout() {
		BaiduAuthHandler handler = init(new BaiduAuthHandler());
		handler.authorize(recorder);
		// Hands BaiduAuthListener the user JSON directly instead of making the request.
		handler.new BaiduAuthListener().onComplete("{\"uid\":\"42\",\"uname\":\"Li\"}");
		// The result is posted as a BaiduResultTask, so nothing is reported until the main looper
		// runs.
		ShadowLooper.idleMainLooper();
		assertEquals("Li", recorder.complete.get("userName"));
		assertEquals("42", recorder.complete.get("uid"));
		assertEquals(SnsType.BAIDU, recorder.type);
		// clear() ran after the report.
		assertNull(handler.listener);

		handler.authorize(recorder);
		// A network failure is expected to come back as its message under error_message.
		handler.new BaiduAuthListener().onIOException(new IOException("offline"));
		assertEquals("offline", recorder.error.get("error_message"));
		assertNull(handler.listener);

		handler.authorize(recorder);
		// The exception's code and message are expected under error_code and error_message, here
		// 110 and denied.
		handler.new BaiduAuthListener().onBaiduException(new BaiduException("denied", 110));
		assertEquals(110, recorder.error.get("error_code"));
		assertEquals("denied", recorder.error.get("error_message"));

		// No token has been stored yet, so the handler is not bound.
		handler.checkBind(recorder);
		assertFalse(recorder.bound);
		handler.authorize(recorder);
		// Stores baidu-token and then starts the user request, whose outcome this test does not
		// wait for.
		new BaiduLoginListener(handler).onComplete(token("42", "baidu-token"));
		handler.checkBind(recorder);
		assertTrue(recorder.bound);
		// Logout is expected to report success and drop the stored token.
		handler.logout(recorder);
		assertTrue(recorder.success);
		handler.checkBind(recorder);
		assertFalse(recorder.bound);
	}

	@Test
	public void qqReportsTheNicknameAsUserName() throws Exception {
		QqAuthHandler handler = init(new QqAuthHandler());
		handler.authorize(recorder);
		// The stand-in's user service fails, and the login reports it.
		handler.new QqTokenListener().onComplete(new JSONObject()
				.put("openid", "open-1").put("access_token", "qq-token").put("expires_in", "3600"));
		assertEquals(-1, recorder.error.get("error_code"));
		assertNull(handler.listener);
		// The token went into the SDK session before the profile request, so the session counts as
		// bound although the sign-in failed.
		handler.checkBind(recorder);
		assertTrue(recorder.bound);

		handler.authorize(recorder);
		// Reset so the next assertion cannot pass on the earlier error.
		recorder.error = null;
		// A profile without a nickname is expected to be reported as an error with a message.
		new QqLoginListener(handler).onComplete(new JSONObject());
		assertTrue(recorder.error.containsKey("error_message"));
		assertNull(handler.listener);

		handler.authorize(recorder);
		// The nickname field is expected to become userName.
		new QqLoginListener(handler).onComplete(new JSONObject().put("nickname", "Wang"));
		assertEquals("Wang", recorder.complete.get("userName"));
		assertEquals(SnsType.QQ, recorder.type);
		assertNull(handler.listener);

		// After logout the SDK session is no longer valid.
		handler.logout(recorder);
		assertTrue(recorder.success);
		handler.checkBind(recorder);
		assertFalse(recorder.bound);
	}

	/** Answers every POST with the reply of the moment and keeps the last request body. */
	static class RevokeServer implements HttpHandler {
		/**
		 * volatile because the server thread reads reply and writes body while the test thread
		 * does the opposite.
		 */
		volatile String reply;
		volatile String body;

		@Override
		public void handle(HttpExchange exchange) throws java.io.IOException {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream read = new ByteArrayOutputStream();
			// Reads the request body byte by byte until the end of the stream.
			for (int b; (b = in.read()) != -1;) {
				read.write(b);
			}
			body = read.toString("UTF-8");
			byte[] bytes = reply.getBytes("UTF-8");
			// Announces the exact length so the client can read the whole reply.
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}

	/**
	 * Starts a logout and waits up to about 10 seconds, 1000 rounds of 10 ms, idling the main
	 * looper each round so onPostExecute can deliver the result; returns null if none arrives.
	 */
	private Boolean logout(WeiboAuthHandler handler) throws InterruptedException {
		// Cleared so a result from an earlier logout is not mistaken for this one.
		recorder.success = null;
		handler.logout(recorder);
		for (int i = 0; i < 1000 && recorder.success == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return recorder.success;
	}

	@Test
	public void weiboKeepsAValidTokenAndRevokesItOnLogout() throws Exception {
		WeiboAuthHandler handler = init(new WeiboAuthHandler());
		handler.checkBind(recorder);
		assertFalse(recorder.bound);
		handler.authorize(recorder);
		// An empty bundle parses to an invalid token, so the error path reports a code key.
		new WeiboAuthListener(handler, recorder).onComplete(new Bundle());
		assertEquals(SnsType.WEIBO, recorder.type);
		assertTrue(recorder.error.containsKey("code"));
		// A bundle with uid, token and expiry parses to a valid token, which is kept and reported
		// with uid 7.
		new WeiboAuthListener(handler, recorder).onComplete(token("7", "weibo-token"));
		assertEquals("7", recorder.complete.get("uid"));
		handler.checkBind(recorder);
		assertTrue(recorder.bound);

		// Port 0 lets the system pick a free port, read back below for revokeUrl.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		RevokeServer revoke = new RevokeServer();
		server.createContext("/", revoke);
		server.start();
		// revokeUrl is static, so every WeiboBindTask created from here on posts to this server.
		WeiboBindTask.revokeUrl = "http://localhost:" + server.getAddress().getPort() + "/revoke";
		try {
			revoke.reply = "{\"result\":\"false\"}";
			// A reply whose result is false must make logout fail, and the request must carry the
			// kept token.
			assertFalse(logout(handler));
			assertTrue(revoke.body.contains("access_token=weibo-token"));
			revoke.reply = "not json";
			// A reply that is not JSON must also count as a failure.
			assertFalse(logout(handler));
			revoke.reply = "{\"result\":\"true\"}";
			// Only a reply whose result is true succeeds, and the token is then dropped, so
			// checkBind reports unbound.
			assertTrue(logout(handler));
			handler.checkBind(recorder);
			assertFalse(recorder.bound);
		} finally {
			server.stop(0);
		}
		// With the server stopped, logout is still expected to report failure rather than leave
		// the recorder waiting.
		assertFalse(logout(handler));
	}
}
