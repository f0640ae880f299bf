/*
 * Turns the result from RemoveBadManRunnable into feedback for the user. It always dismisses the
 * adapter's progress dialog first. When what is 1 it shows a success toast and asks the activity
 * to reload; otherwise it shows the server's event text, or a failure toast when that text is
 * empty.
 */
package com.evriza.www.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class BadManHandler extends Handler {
	final BadManAdapter adapter;

	BadManHandler(BadManAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		DialogUtil.cancelDialog(adapter.progressDialog);
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(adapter.context, "成功！");
			if (adapter.activity != null) {
				adapter.activity.onRefresh();
			}
			break;
		default:
			String event = (String) msg.obj;
			if (!TextUtils.isEmpty(event)) {
				ToastUtil.showToast(adapter.context, event);
			} else {
				ToastUtil.showToast(adapter.context, "失败！");
			}
			break;
		}
	}
}
