/*
 * Click handler for the some-time option: unlike the all-day and no-day listeners, it leaves
 * someTimeSelected unchanged and only calls selectSomeTime.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SomeTimeCheckClickListener implements OnClickListener {
	final PersonAddChatTimeActivity activity;
	
	SomeTimeCheckClickListener(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.selectSomeTime();
	}
}
