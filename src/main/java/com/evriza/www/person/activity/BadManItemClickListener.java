/*
 * Item click listener for the bad-man list; its handler body is empty, so tapping a row has no
 * effect.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class BadManItemClickListener implements OnItemClickListener {
	final PersonBadManActivity activity;
	
	BadManItemClickListener(PersonBadManActivity badManActivity) {
		activity = badManActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
