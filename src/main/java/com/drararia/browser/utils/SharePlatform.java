/*
 * Share targets; ShareToTencent acts only on WEIXIN and WEIXIN_FRIENDS.
 */
package com.drararia.browser.utils;

public enum SharePlatform {
	QQ,
	QQ_ZONE,
	WEIXIN,
	WEIXIN_FRIENDS, 
	COLLECT
}
