/*
 * Stand-in for the QQ open SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.tencent.tauth;

public class UiError {
	public final int errorCode;
	public final String errorMessage;

	public UiError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
