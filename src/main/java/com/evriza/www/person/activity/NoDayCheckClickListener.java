/*
 * Click handler for the no-day option: it sets someTimeSelected, so the next successful save hides
 * the time list, then selects no day.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class NoDayCheckClickListener implements OnClickListener {
	final PersonAddChatTimeActivity activity;
	
	NoDayCheckClickListener(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.someTimeSelected = true;
		activity.selectNoDay();
	}
}
