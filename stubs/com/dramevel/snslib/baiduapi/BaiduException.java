/*
 * Stand-in for Baidu's sign-in SDK, which is not rebuilt here: only the members that the project
 * calls. It signs nobody in by itself.
 */
package com.dramevel.snslib.baiduapi;

public class BaiduException extends Exception {
	private final int errorCode;

	public BaiduException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
