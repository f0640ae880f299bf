package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * Class  : SendGiftActivity.java
 * Function: 送礼物handler
 */
final class SendGiftHandler  extends Handler {
	private SendGiftActivity activity;
	SendGiftHandler(SendGiftActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message hides the loading layout and closes the gift popup if it is open.
		activity.loadingLayout.setVisibility(View.GONE);
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// 0 = gifts loaded and loading cleared; 1 = no more data; 2 = sending failed; 3 = gift
		// sent; 4 = obj holds the error text as a String.
		if (msg.what == 0) {
			activity.adapter.notifyDataSetChanged(activity.gifts);
			activity.loading = false;
		} else if (msg.what == 1) {
			ToastUtil.showToast(activity.context, "数据已全部加载完毕");
		} else if (msg.what == 2) {
			ToastUtil.showToast(activity.context, "赠送失败！");
		} else if (msg.what == 3) {
			ToastUtil.showToast(activity.context, "赠送成功");
			if (activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			}
		} else if (msg.what == 4) {
			ToastUtil.showToast(activity.context, (String) msg.obj);
		}
	}
}
