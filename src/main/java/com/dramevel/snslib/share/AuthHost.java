/*
 * Platform auth operations: logout, bind check and authorize, each answered through a callback.
 */
package com.dramevel.snslib.share;

/**
 * @类名：授权主体
 */
public interface AuthHost {
	void logout(AuthCallback callback);
	void checkBind(BindCheckCallback callback);
	void authorize(AuthListener listener);
}
