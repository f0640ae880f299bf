/*
 * Opens the gift screen for the current account whenever a cell of the gift grid is tapped.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evriza.www.entity.Constants;

final class GiftGridItemClickListener implements OnItemClickListener {
	final PersonActivity activity;
	
	GiftGridItemClickListener(PersonActivity personActivity) {
		activity = personActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, PersonGiftActivity.class);
		intent.putExtra("key_num", Constants.account);
		activity.startActivity(intent);
	}
}
