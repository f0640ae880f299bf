/*
 * Applies a loaded chat-time list on code 0: it hides the loading view, hands the entries to the
 * adapter and ticks one of the three mode checkboxes based on the tt value.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

final class ChatTimeViewHandler extends Handler {
	final PersonAddChatTimeActivity activity;
	
	ChatTimeViewHandler(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			if (activity.timeEntries != null && activity.timeEntries.size() > 0) {
				if (activity.timeAdapter != null) {
					// The mode comes from the first entry's tt; an empty or missing list, or a
					// missing adapter, falls back to "1".
					activity.keyTt = activity.timeEntries.get(0).getTt();
					activity.timeAdapter.notifyDataChanged(activity.timeEntries);
				} else {
					activity.keyTt = "1";
				}
			} else {
				activity.keyTt = "1";
			}
			if (!TextUtils.isEmpty(activity.keyTt)) {
				// "0" checks all day, "1" checks no day, and any other non-empty value checks some
				// time, e.g. tt "2" ticks someTimeCheck; an empty tt leaves the checkboxes
				// unchanged.
				if (activity.keyTt.equals("0")) {
					activity.allDayCheck.setChecked(true);
					activity.noDayCheck.setChecked(false);
					activity.someTimeCheck.setChecked(false);
				} else if (activity.keyTt.equals("1")) {
					activity.noDayCheck.setChecked(true);
					activity.allDayCheck.setChecked(false);
					activity.someTimeCheck.setChecked(false);
				} else {
					activity.someTimeCheck.setChecked(true);
					activity.allDayCheck.setChecked(false);
					activity.noDayCheck.setChecked(false);
				}
			}
			break;
		default:
			break;
		}
	}
}
