/*
 * Opens FriendPersonActivity for the tapped search result, passing its number as the "num" extra
 * that the page's tasks read.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Class  : SearchFriendResultActivity.java
 * Function:搜索结果列表项点击监听器
 */
final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	private SearchFriendResultActivity activity;

	SearchResultItemClickListener(SearchFriendResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//进入个人信息
		Intent intent = new Intent(activity.context, FriendPersonActivity.class);
		// Row 0 is not a result, so position 1 maps to index 0 of searchedFriends.
		intent.putExtra("num", activity.searchedFriends.get(position - 1).getNum());
		activity.startActivity(intent);
	}
}
