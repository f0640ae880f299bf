/*
 * Fetches the winners list for the gift in the intent's cid (0 if missing) and shows it inside
 * GiftPanicBuyingActivity's contentLayout. It depends on GiftPanicBuyingLoadTask having looked up
 * contentLayout and listView and created panicAdapter before starting it; a null list leaves
 * everything hidden.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.evriza.www.net.ShopService;
import com.evriza.yy.R;

/**
 * 加载抢宝贝人名单
 */
final class RewardPersonLoadTask extends AsyncTask<Void, Void, Void> {
	final GiftPanicBuyingActivity	activity;

	RewardPersonLoadTask(GiftPanicBuyingActivity giftPanicBuyingActivity) {
		activity = giftPanicBuyingActivity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.panicItems = ShopService.getRewardPerson(activity.getIntent()
				.getIntExtra("cid", 0));
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// The height is the row count times reward_item_height, so there is room for every row;
		// for example, 3 winners at 40 px each give 120 px.
		if (activity.panicItems != null) {
			// 设置内容高度
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, activity.panicItems.size()
							* (int) activity.getResources().getDimension(
									R.dimen.reward_item_height));
			// Left and right both use marginLeft, and top and bottom both use marginTop.
			layoutParams.setMargins(
					(int) activity.getResources().getDimension(
							R.dimen.reward_item_marginLeft),
					(int) activity.getResources().getDimension(
							R.dimen.reward_item_marginTop),
					(int) activity.getResources().getDimension(
							R.dimen.reward_item_marginLeft),
					(int) activity.getResources().getDimension(
							R.dimen.reward_item_marginTop));
			activity.contentLayout.setLayoutParams(layoutParams);
			activity.contentLayout.setVisibility(View.VISIBLE);

			activity.panicAdapter.notifyDataChanged(activity.panicItems);

			activity.listView.setAdapter(activity.panicAdapter);
		}

	}

}
