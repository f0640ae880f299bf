/*
 * Fetches the gift count and one page of gift records for the activity's target in the background,
 * then updates the pull list on the UI thread. The activity's loading flag chooses between
 * replacing gifts on refresh and appending a page. Results reach the UI through handler messages 0
 * and 4. onPostExecute compares the count with the list size to decide whether more pages can be
 * pulled.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.entity.GiftRecord;
import com.evriza.www.net.GiftApi;

import java.util.List;

/**
 * 访问网络获取列表信息
 * 
 */
final class GiftLoadTask extends AsyncTask {
	final FriendGiftActivity activity;

	/** 后台访问礼物列表 */
	private Void loadGifts() {

		try {
			// 获取礼物数量
			activity.giftCount = GiftApi.reqGiftNumber(activity.targetNum).get(0);
			if (activity.loading) {
				// 是刷新获取的数据
				activity.gifts = GiftApi.reqGiftInfoListData(activity.targetNum, activity.page + "");
			} else {
				// 获取下一页的数据
				List<GiftRecord> pageGifts = GiftApi.reqGiftInfoListData(
						activity.targetNum, activity.page + "");
				// An empty page sends 4 and still sends 0 below, so the adapter refresh and the
				// loading reset happen too.
				if (pageGifts.size() == 0) {
					activity.handler.sendEmptyMessage(4);
				} else {
					// 数据获取成功——加入到数据中
					activity.gifts.addAll(pageGifts);
				}
			}
			// 刷新界面
			activity.handler.sendEmptyMessage(0);
		} catch (Exception exception) {
			// 失败也结束加载
			activity.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		return loadGifts();

	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (activity.giftList == null || activity.giftAdapter == null)
			return;
		// 停止pulllistview的刷新组件
		activity.giftList.stopRefresh();
		// Example: giftCount 25 with 20 gifts loaded keeps load-more on (1). With 25 loaded, or
		// gifts null, it sets 2.
		if (activity.gifts != null && activity.gifts.size() < activity.giftCount) {
			// 数据未全部获取
			activity.giftList.setPullLoadMore(1);
		} else {
			// 数据已获取完全
			activity.giftList.setPullLoadMore(2);
		}
		activity.giftAdapter.notifyDataSetChanged();
	}

	GiftLoadTask(FriendGiftActivity activity) {
		this.activity = activity;
	}

}
