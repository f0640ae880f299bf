/*
 * Click handler for the all-day option: it clears the activity's someTimeSelected flag before
 * asking the activity to select all day.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AllDayCheckClickListener implements OnClickListener {
	final PersonAddChatTimeActivity activity;
	
	AllDayCheckClickListener(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.someTimeSelected = false;
		activity.selectAllDay();
	}
}
