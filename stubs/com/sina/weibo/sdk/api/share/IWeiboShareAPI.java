/*
 * Stand-in for the Weibo SDK, which is not rebuilt here: only the members that the project calls.
 * It signs nobody in by itself.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
}
