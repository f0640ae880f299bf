/*
 * Opens the detail screen for a tapped system message with its id and type. It also sets
 * needRefresh and stores the tapped index, both held on the activity for when the detail screen
 * returns to request code 11.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evriza.www.activity.DetailSystemMessageActivity;

final class SystemMessageItemClickListener implements OnItemClickListener {
	final PersonSystemMessageActivity activity;
	
	SystemMessageItemClickListener(PersonSystemMessageActivity systemMessageActivity) {
		activity = systemMessageActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		activity.needRefresh = true;
		intent.setClass(activity.context, DetailSystemMessageActivity.class);
		// Positions are shifted by one, so list row 1 maps to messageBuffer index 0; the list
		// presumably has a header row at 0.
		intent.putExtra("key_tid", activity.messageBuffer.get(position - 1).getId());
		intent.putExtra("key_type", activity.messageBuffer.get(position - 1).getType());
		// Uses the same minus-one shift as the extras, e.g. row 3 stores 2.
		activity.selectedIndex = position - 1;
		activity.startActivityForResult(intent, 11);
	}
}
