package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.net.ShopService;

import java.util.List;

final class DetailGiftExchangeTask extends AsyncTask<Void, Void, Void> {

	final DetailGiftExchangeActivity	activity;

	DetailGiftExchangeTask(DetailGiftExchangeActivity detailGiftExchangeActivity) {
		activity = detailGiftExchangeActivity;
	}

	private Void loadAllOrders() {
		try {
			// With loading set (a refresh), the page replaces the list. Otherwise it is appended, and
			// nothing is fetched while gifts is still null.
			if (activity.loading)
				activity.gifts = ShopService.getAllOrders(Constants.account,
						activity.page);
			else {
				if (activity.gifts != null) {
					List<GiftOrder> moreGifts = ShopService.getAllOrders(
							Constants.account, activity.page);
					if (moreGifts != null) {
						activity.gifts.addAll(moreGifts);
					}
				}
			}
			// The handler is signalled even when nothing was fetched, or the fetch failed.
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadAllOrders();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (activity.listView == null || activity.adapter == null)
			return;
		activity.listView.stopRefresh();
		if (activity.items == null)
			return;
		// Fewer than 10 items turns pull-to-load-more off, and 10 or more turns it on.
		if (activity.items.size() < 10)
			activity.listView.setPullLoadMore(0);
		else
			activity.listView.setPullLoadMore(1);
		activity.adapter.notifyDataSetChanged();
	}
}
