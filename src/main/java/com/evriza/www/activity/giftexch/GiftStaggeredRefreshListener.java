/*
 * On pull-to-refresh, empties the fragment's item list and then calls loadData, so the grid is
 * rebuilt from the freshly loaded pages instead of adding them to the old items.
 */
package com.evriza.www.activity.giftexch;

import com.evriza.www.view.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GiftStaggeredRefreshListener implements
		PullToRefreshBase.OnRefreshListener<StaggeredGridView> {
	final GiftStaggeredFrag	frag;

	GiftStaggeredRefreshListener(GiftStaggeredFrag giftStaggeredFrag) {
		frag = giftStaggeredFrag;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<StaggeredGridView> refreshView) {
		frag.items.clear();
		frag.loadData();
	}

}
