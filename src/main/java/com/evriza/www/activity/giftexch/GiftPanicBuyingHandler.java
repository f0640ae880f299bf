/*
 * Turns each countdown message from GiftCountdownThread into screen updates for
 * GiftPanicBuyingActivity, first redrawing the remaining time from msg.what as a decimal string.
 */
package com.evriza.www.activity.giftexch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.yy.R;

final class GiftPanicBuyingHandler extends Handler {
	final GiftPanicBuyingActivity	activity;

	GiftPanicBuyingHandler(
			GiftPanicBuyingActivity giftPanicBuyingActivity) {
		activity = giftPanicBuyingActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.formatTime(String.valueOf(msg.what));
		// 3 hides loading, 30 reloads the goods, and 0 clears countingDown, which ends the countdown
		// loop, then enables the grab button.
		switch (msg.what) {
			default :
				break;
			case 3 :
				activity.loadingLayout.setVisibility(View.GONE);
				break;
			case 30 :
				// By this point countdownThread is already set, so the reload starts no second
				// thread; with phase past 0, it only resets remainingSeconds to the server value.
				new GiftPanicBuyingLoadTask(activity).execute();
				break;
			case 0 :
				activity.countingDown = false;
				activity.panicStarted = true;
				activity.panicButton.setText("马上抢");
				activity.panicButton
						.setBackgroundResource(R.drawable.initial_login_btn_selector);
				break;
		}
	}
}
