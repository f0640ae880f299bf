/*
 * Runs the popup menu's blacklist action on FriendPersonActivity. Any item tap starts
 * RemoveBlackListTask when the friend is blacklisted and AddBlackListTask otherwise, then closes
 * the menu.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Class  : FriendPersonActivity.java
 * Function:米友详情页菜单点击监听器
 */
final class PersonMenuClickListener implements AdapterView.OnItemClickListener {
	private FriendPersonActivity activity;

	PersonMenuClickListener(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.inBlackList) {
			new RemoveBlackListTask(activity).execute();
		} else {
			new AddBlackListTask(activity).execute();
		}
		activity.popupMenu.dismiss();
	}
}
