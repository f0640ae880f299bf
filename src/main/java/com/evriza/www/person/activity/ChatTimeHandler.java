/*
 * Receives add, update and delete results for the chat-time screen. It closes the loading dialog
 * first on every code, shows a toast for the outcome and reloads the time list after a success.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class ChatTimeHandler extends Handler {
	final PersonAddChatTimeActivity activity;
	
	ChatTimeHandler(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.loadingDialog);
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(activity.context, "成功！");
			// After a successful save, the list is hidden when someTimeSelected is set and shown
			// otherwise; the all-day listener clears that flag and the no-day listener sets it.
			if (activity.someTimeSelected) {
				activity.listLayout.setVisibility(View.GONE);
			} else {
				activity.listLayout.setVisibility(View.VISIBLE);
			}
			activity.loadTimeList();
			break;
		case 3:
			ToastUtil.showToast(activity.context, "删除成功！");
			if (activity.timeEntries.size() > 0) {
				// Removes the entry at the deletePosition recorded by the delete listener before
				// the request, and hides the list once the last entry is gone.
				activity.timeEntries.remove(activity.deletePosition);
				if (activity.timeEntries.size() == 0) {
					activity.listLayout.setVisibility(View.GONE);
				}
			}
			activity.loadTimeList();
			break;
		// The delete task sends code 4 when no response arrived.
		case 4:
			ToastUtil.showToast(activity.context, "删除失败！");
			break;
		default:
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
	}
}
