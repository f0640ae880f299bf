/*
 * Applies a delete result: what 1 removes the message at the adapter's deletePosition and redraws
 * through notifyDataChanged, and any other code shows a failure toast.
 */
package com.evriza.www.adapter;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class SystemMsgHandler extends Handler{
	final SystemMsgAdapter adapter;

	SystemMsgHandler(SystemMsgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			adapter.messages.remove(adapter.deletePosition);
			adapter.notifyDataChanged(adapter.messages);
			break;
		default:
			ToastUtil.showToast(adapter.context, "删除失败");
			break;
		}
		
	}
}
