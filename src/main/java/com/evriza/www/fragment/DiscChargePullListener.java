/*
 * Maps the pull view's gestures: pulling down calls the fragment's reload, and pulling up runs a
 * DiscChargeLoadTask, which appends a page unless refreshing is still set.
 */
package com.evriza.www.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class DiscChargePullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final HallDiscChargeFrag fragment;

	DiscChargePullListener(HallDiscChargeFrag frag) {
		fragment = frag;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new DiscChargeLoadTask(fragment).execute();
	}
}
