/*
 * Applies gift-screen updates: what 0 shows the loaded gifts and ends loading, 4 turns load-more
 * off after an empty page, and 3 sets the tab titles built by the count task.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class PersonGiftHandler extends Handler {
	final PersonGiftActivity activity;

	PersonGiftHandler(PersonGiftActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// On what 0 the spinner is hidden, also when no gifts came (a failed load).
		if (msg.what == 0) {
			if (activity.gifts != null) {
				activity.shownGifts.clear();
				activity.shownGifts.addAll(activity.gifts);
				activity.adapter.notifyDataChanged(activity.shownGifts);
			}
			activity.loadingLayout.setVisibility(View.GONE);
			// With loading false, the list task appends the next page rather than replacing the
			// gift list.
			activity.loading = false;
		} else if(msg.what ==4){
			activity.listView.setPullLoadMore(0);
			ToastUtil.showToast(activity, "暂无更多内容");
		}
		else if(msg.what ==3){
			activity.leftTab.setText(activity.inTitle);
			activity.rightTab.setText(activity.outTitle);
		}
		return;
	}
}
