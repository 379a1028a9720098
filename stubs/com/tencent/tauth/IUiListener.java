/*
 * Stand-in for the QQ open SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
