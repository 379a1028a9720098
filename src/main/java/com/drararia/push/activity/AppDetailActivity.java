/*
 * Reuses ActWebview and only changes the URL: StorageUtil.APP_DETAIL_URL with the id appended as
 * the appId query parameter, exactly as it arrived.
 */
package com.drararia.push.activity;

import com.drararia.push.storage.StorageUtil;

/**
 * Shows the push server's detail page of the app whose id is the "dataa1" extra.
 */
public class AppDetailActivity extends ActWebview {
	@Override
	String getPageUrl() {
		return StorageUtil.APP_DETAIL_URL + "?appId=" + getIntent().getStringExtra("dataa1");
	}
}
