package com.evriza.www.activity.giftexch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.entity.Constants;

/**
 * 我的兑换
 */
final class DetailGiftExchangeHandler extends Handler {
	final DetailGiftExchangeActivity	activity;

	DetailGiftExchangeHandler(
			DetailGiftExchangeActivity detailGiftExchangeActivity) {
		activity = detailGiftExchangeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what 0 is handled. The score comes from the first order, and with no orders it
		// falls back to Constants.score.
		if (msg.what == 0) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loading = false;
			if (activity.gifts != null) {
				if (activity.gifts.size() != 0)
					activity.scoreValue.setText(activity.gifts.get(0)
							.getPersonScore());
				else
					activity.scoreValue.setText(Constants.score);
				// items is rebuilt from the whole gifts list, so gifts must hold every page loaded
				// so far.
				activity.items.clear();
				activity.items.addAll(activity.gifts);
				activity.adapter.notifyDataChanged(activity.items);
			}
		}
	}
}
