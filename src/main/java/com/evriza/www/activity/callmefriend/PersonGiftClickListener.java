package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Class  : FriendPersonActivity.java
 * Function:米友详情页的礼物点击监听器
 */
final class PersonGiftClickListener implements AdapterView.OnItemClickListener {
	private FriendPersonActivity activity;

	PersonGiftClickListener(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.friend != null) {
			// A new intent of its own: the page's intent keeps the "num" that its tasks read.
			Intent intent = new Intent();
			intent.setClass(activity.context, FriendGiftActivity.class);
			intent.putExtra("key_num", activity.friend.getNum() + "");
			activity.startActivity(intent);
		}
	}
}
