/*
 * Delete-button listener for one chat-time row: it records the row position in the activity, then
 * asks the activity to delete the plan by its id.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.evriza.www.entity.CallPlan;

final class DeleteChatClickListener implements OnClickListener {
	final ChatTimeAdapter adapter;
	private final int position;
	private final CallPlan chatTime;
	
	DeleteChatClickListener(ChatTimeAdapter timeAdapter, int position, CallPlan chatTime) {
		adapter = timeAdapter;
		this.position = position;
		this.chatTime = chatTime;
	}
	
	@Override
	public final void onClick(View v) {
		// This is set before the request so the success handler removes the matching row.
		adapter.activity.deletePosition = position;
		adapter.activity.deleteChatTime(chatTime.getId());
	}
}
