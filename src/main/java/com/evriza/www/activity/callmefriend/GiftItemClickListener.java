/*
 * Handles a tap on a gift in SendGiftActivity. It records the position as selectedIndex,
 * highlights it in the adapter, and opens the send popup at the bottom of the screen with the
 * target number filled in.
 */
package com.evriza.www.activity.callmefriend;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

/**
  * Class  : SendGiftActivity.java
  * Function: 礼物列表监听器
  */
final class GiftItemClickListener implements AdapterView.OnItemClickListener {
	private SendGiftActivity activity;
	GiftItemClickListener(SendGiftActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		activity.adapter.setSelectItem(activity.selectedIndex);
		// When the popup is already open, only the selection changes; the target text and popup
		// position stay as they were.
		if (!activity.popupWindow.isShowing()) {
			activity.targetNameView.setText(activity.targetNum);
			activity.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		}
	}
}
