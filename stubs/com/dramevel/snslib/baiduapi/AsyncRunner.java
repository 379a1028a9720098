/*
 * Stand-in for Baidu's sign-in SDK, which is not rebuilt here: only the members that the project
 * calls. It signs nobody in by itself.
 */
package com.dramevel.snslib.baiduapi;

import java.io.IOException;

public class AsyncRunner {
	final Baidu baidu;

	public AsyncRunner(Baidu baidu) {
		this.baidu = baidu;
	}

	/**
	 * Baidu's service is not here: the request reports an error to the listener.
	 */
	public void request(String url, RequestListener listener) {
		listener.onBaiduException(new BaiduException("Baidu's service is not available in this build", -1));
	}

	public interface RequestListener {
		void onComplete(String json);

		void onBaiduException(BaiduException error);

		void onIOException(IOException error);
	}
}
