/*
 * Shows a download-failure toast when it receives message 2, which ApkDownloadThread sends after
 * any failure; every other message code is ignored.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class UpgradeFailHandler extends Handler {

	final MoreActivity activity;

	UpgradeFailHandler(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			ToastUtil.showToast(activity.context, "下载新版本失败");
			break;
		default:
			break;
		}
	}
}
