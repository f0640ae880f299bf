package com.evriza.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.activity.callmefriend.FriendPersonActivity;
import com.evriza.www.entity.UserProfile;

final class GiftListItemClickListener implements AdapterView.OnItemClickListener {
	final HallGiftListFrag fragment;

	GiftListItemClickListener(HallGiftListFrag frag) {
		fragment = frag;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.friends == null || fragment.friends.size() <= 0) {
			return;
		}

		// Position 0 is taken by a header row, so list index is position minus one.
		int index = position - 1;
		if (index < 0) {
			return;
		}

		// Set before the row lookup, so even a tap on a null row keeps the next resume from
		// reloading.
		fragment.skipResume = true;
		UserProfile user = fragment.friends.get(index);
		if (user == null) {
			return;
		}

		Intent intent = new Intent(fragment.context, FriendPersonActivity.class);
		intent.putExtra("num", user.getNum());
		fragment.startActivity(intent);
	}
}
