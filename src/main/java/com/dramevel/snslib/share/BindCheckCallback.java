package com.dramevel.snslib.share;

/**
 * @类名： 绑定检查回调
 */
public interface BindCheckCallback {

	/**
	 * 向主界面回调检查结果
	 * 
	 * @param isBind
	 *            true:已绑定,false:没有绑定;
	 */
	void onCheckResult(boolean isBind);
}
