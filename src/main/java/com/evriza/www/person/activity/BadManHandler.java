/*
 * Redraws the bad-man list when its background load posts code 0: it copies the loaded list into
 * the shown list, updates the adapter, toggles the empty view and stops the refresh spinner. Other
 * codes are ignored.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BadManHandler extends Handler {
	final PersonBadManActivity activity;
	
	BadManHandler(PersonBadManActivity badManActivity) {
		activity = badManActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			if (activity.badManListView != null && activity.shownBadMen != null && activity.badManAdapter != null) {
				activity.badManListView.stopRefresh();
				if (activity.badManList != null) {
					int badManCount = activity.badManList.size();
					if (badManCount > 0) {
						// Load-more is switched on only when more than eight entries arrived; with
						// eight or fewer it is left as it was.
						if (badManCount > 8) {
							activity.badManListView.setPullLoadMore(1);
						}
						activity.emptyLayout.setVisibility(View.GONE);
					} else {
						activity.emptyLayout.setVisibility(View.VISIBLE);
					}
					activity.shownBadMen.clear();
					activity.shownBadMen.addAll(activity.badManList);
					activity.badManAdapter.notifyDataChanged(activity.shownBadMen);
					// Result code 8 hands the entry count back to the caller under key_badman,
					// e.g. 12 entries give 12.
					activity.setResult(8, new Intent().putExtra("key_badman", badManCount));
				}
				activity.loadingLayout.setVisibility(View.GONE);
				activity.isRefreshing = false;
			} else {
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
