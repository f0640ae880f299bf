/*
 * Applies GiftLoadTask's results. Message 0 pushes the activity's gift list into its adapter,
 * hides the loading view and clears the loading flag. Message 4 turns off pull-to-load-more and
 * tells the user there is nothing more.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class GiftHandler extends Handler {
	final FriendGiftActivity activity;

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.giftAdapter.notifyDataChanged(activity.gifts);
			activity.loadingLayout.setVisibility(View.GONE);
			// The refresh is over: a later page is appended.
			activity.loading = false;
			break;
		case 4:
			// Sent before message 0 for the same empty page, so the toast shows and the adapter
			// refresh still follows.
			activity.giftList.setPullLoadMore(0);
			ToastUtil.showToast(activity, "暂无更多内容");
			break;
		default:
			break;
		}

	}
    
     
	GiftHandler(final FriendGiftActivity activity) {
		this.activity = activity;
	}

}
