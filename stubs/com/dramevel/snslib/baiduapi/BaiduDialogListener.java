/*
 * Stand-in for Baidu's sign-in SDK, which is not rebuilt here: only the members that the project
 * calls. It signs nobody in by itself.
 */
package com.dramevel.snslib.baiduapi;

import android.os.Bundle;

/**
 * Hears the end of Baidu's sign-in: the token values, an error or a cancel.
 */
public interface BaiduDialogListener {
	void onComplete(Bundle values);

	void onBaiduException(BaiduException error);

	void onCancel();
}
