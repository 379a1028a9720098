/*
 * Shows a short toast on the host activity asking the user to install WeChat first.
 */
package com.dramevel.snslib.share;

import android.widget.Toast;

class ShowToastTask implements Runnable{
	final ShareHost host;
	ShowToastTask(ShareHost share) {
		host = share;
	}
	@Override
	public void run() {
	Toast.makeText(host.getActivity(),
				"请先安装微信客户端再操作", Toast.LENGTH_SHORT).show();
	}
}
