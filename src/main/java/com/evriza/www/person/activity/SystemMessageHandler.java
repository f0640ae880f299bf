/*
 * On code 0 from the system message loader, it copies the loaded messages into messageBuffer,
 * refreshes the adapter, hides the loading view and clears isLoading.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SystemMessageHandler extends Handler {
	final PersonSystemMessageActivity activity;
	
	SystemMessageHandler(PersonSystemMessageActivity systemMessageActivity) {
		activity = systemMessageActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The buffer is cleared and refilled rather than reassigned, so the adapter keeps the
			// same list object; a null load leaves the buffer untouched.
			if (activity.messages != null) {
				activity.messageBuffer.clear();
				activity.messageBuffer.addAll(activity.messages);
				activity.adapter.notifyDataChanged(activity.messageBuffer);
			}
			activity.loadingLayout.setVisibility(View.GONE);
			activity.isLoading = false;
			break;

		default:
			break;
		}
	}
}
