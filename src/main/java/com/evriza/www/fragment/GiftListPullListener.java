/*
 * Maps the pull view's gestures: pulling down calls the fragment's reload, and pulling up runs a
 * GiftListLoadTask, which appends the nextPage page unless refreshing is still set.
 */
package com.evriza.www.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GiftListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final HallGiftListFrag fragment;

	GiftListPullListener(HallGiftListFrag frag) {
		fragment = frag;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new GiftListLoadTask(fragment).execute();
	}
}
