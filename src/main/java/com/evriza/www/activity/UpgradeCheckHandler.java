/*
 * Receives the upgrade check result, closes the version dialog, and compares the server's version
 * string with the app's own by exact string equality. Any code other than 1 shows a failure toast.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class UpgradeCheckHandler extends Handler {

	final MoreActivity activity;

	UpgradeCheckHandler(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.versionDialog);
		switch (msg.what) {
		case 1 :
			String version = msg.getData().getString("key_version");
			String appVersion = ToastUtil.getAppVersion(activity.context);
			String url =msg.getData().getString("key_url");
			String msgText =msg.getData().getString("key_msg");
			String sizeText =msg.getData().getString("key_size");
			int flag =msg.arg1;
			    // flag 为 1 时只更新新版本提示，否则给出提示或升级对话框
			    if (flag == 1) {
					if (!TextUtils.isEmpty(version)) {
						if (version.equals(appVersion)) {
							activity.versionLayout.setVisibility(View.GONE);
						} else {
							activity.versionLayout.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (!TextUtils.isEmpty(version)) {
						if (version.equals(appVersion)) {
							ToastUtil.showToast(activity.context, "当前版本为最新版本");
						} else {
				String text = "最新版本：" + version
						+ "\n" + "最新版本大小:" +sizeText + "M" +
				                    "\n" + "更新内容：" + "\n"
						+ msgText;
							activity.showUpgradeDialog(url,
									text);
						}
					}
				}
			break;
		default:
			ToastUtil.showToast(activity.context, "请求失败");
			break;
		}
	}
}
