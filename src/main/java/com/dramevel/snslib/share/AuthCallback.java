/*
 * Reports whether an auth action such as logout succeeded or failed.
 */
package com.dramevel.snslib.share;

/**
 * @类名：授权回调
 */
public interface AuthCallback {
	void onSuccess();
	void onFailure();
}
