/*
 * Names the service that a sign-in result or error came from.
 */
package com.dramevel.snslib.common;

public enum SnsType {
	BAIDU, QQ, WEIBO
}
