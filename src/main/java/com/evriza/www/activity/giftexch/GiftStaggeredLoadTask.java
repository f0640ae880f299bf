/*
 * Fetches page frag.page of gift goods into frag.moreItems on a worker thread and signals
 * GiftStaggeredHandler with what 0, which appends the page. onPostExecute then ends the
 * pull-to-refresh animation and refreshes the grid adapter.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;

import com.evriza.www.net.ShopService;

public final class GiftStaggeredLoadTask extends AsyncTask<Void, Void, Void> {

	final GiftStaggeredFrag	frag;

	public GiftStaggeredLoadTask(GiftStaggeredFrag giftStaggeredFrag) {
		frag = giftStaggeredFrag;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		frag.moreItems = ShopService.GiftGoods(frag.page);
		frag.handler.sendEmptyMessage(0);
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (frag.gridView != null && frag.gridAdapter != null)
			frag.gridView.onRefreshComplete();
		frag.gridAdapter.notifyDataSetChanged();
	}
}
