/*
 * Fetches the panic-buy gift for GiftPanicBuyingActivity using the intent's cid and isgrad extras.
 * When the list is non-empty, it also loads the first gift's verification image on the worker
 * thread. onPostExecute fills the views from that first gift and then chooses a state: sold out
 * with the winners list, a running countdown, or an open grab button. GiftPanicBuyingHandler runs
 * this task again at 30 seconds left to resync the time.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evriza.www.adapter.PanicBuyingAdapter;
import com.evriza.www.net.ShopService;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

public final class GiftPanicBuyingLoadTask extends AsyncTask<Void, Void, Void> {

	final GiftPanicBuyingActivity	activity;

	public GiftPanicBuyingLoadTask(GiftPanicBuyingActivity giftPanicBuyingActivity) {
		activity = giftPanicBuyingActivity;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		activity.gifts = ShopService
				.getSingleGoos(activity.getIntent().getIntExtra("cid", 0),
						activity.getIntent().getStringExtra("isgrad"));

		if (activity.gifts != null && activity.gifts.size() > 0)
			// 下载验证码图片
			GiftPanicBuyingActivity.loadVerifyImage(activity, activity.gifts.get(0).getVerifyimg());
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		// A null or empty result changes nothing, so the screen keeps its previous content.
		if (activity.gifts != null && activity.gifts.size() > 0) {
			activity.gift = activity.gifts.get(0);
			AsyncImageLoader.getInstance().requestBitmap(activity.gift.getGiftimg(),
					activity.giftImage);
			activity.formatTime(activity.gift.getSurplussecond());
			activity.brandView.setText(activity.gift.getDesc());
			activity.nameView.setText(activity.gift.getGiftname());
			activity.priceView.setText("市场价："
					+ activity.getIntent().getStringExtra("showprice"));
			activity.scoreView.setText(activity.gift.getScore());
			activity.timeView.setText("活动时间："
					+ ToastUtil.getFormatTime(activity.gift.getStarttime()));
			// 当前执行的秒数
			activity.remainingSeconds = Integer.parseInt(activity.gift
					.getSurplussecond());

			// 宝贝已抢光
			if (Integer.parseInt(activity.gift.getGradquantity()) == 0) {
				activity.panicButton.setText("宝贝已抢光");
				activity.panicButton
						.setBackgroundResource(R.drawable.initial_reg_btn_selector);

				// These views are looked up only here, before RewardPersonLoadTask starts, because
				// that task's onPostExecute uses contentLayout, listView and panicAdapter.
				activity.statusView = (TextView) activity
						.findViewById(R.id.getReward_title);
				activity.listView = (ListView) activity
						.findViewById(R.id.getReward_listView);
				activity.contentLayout = (LinearLayout) activity
						.findViewById(R.id.ll_getReward);

				activity.statusView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.VISIBLE);

				activity.panicAdapter = new PanicBuyingAdapter(activity.context);

				new RewardPersonLoadTask(activity).execute();
			}

			// The countdown runs only in phase 0 with seconds left, and countingDown true keeps the
			// thread looping. In other phases remainingSeconds is only reset to the server value.
			if (Integer.parseInt(activity.gift.getGradquantity()) == 0
					|| Integer.parseInt(activity.gift.getSurplussecond()) != 0) {
				// phase becomes 1 once the countdown starts, so the reload at 30 seconds takes the
				// else branch and only resyncs remainingSeconds, which the running thread keeps
				// counting down.
				if (activity.phase == 0) {
					// A sold-out gift with surplussecond 0 passes the outer test but starts
					// nothing here, so the button keeps its sold-out text.
					if (Integer.parseInt(activity.gift.getSurplussecond()) != 0) {
						activity.countingDown = true;
						// countdownThread is kept, so repeated reloads start at most one countdown
						// thread.
						if (activity.countdownThread == null) {
							activity.countdownThread = new GiftCountdownThread(activity);
							activity.countdownThread.start();
						}
						activity.phase = 1;
					}
				} else
					activity.remainingSeconds = Integer.parseInt(activity.gift
							.getSurplussecond());
			} else {
				// Only nonzero stock with surplussecond 0 lands here, for example gradquantity 5
				// and surplussecond 0, so grabbing opens at once without a countdown.
				activity.panicStarted = true;
				activity.panicButton.setText("马上抢");
				activity.panicButton
						.setBackgroundResource(R.drawable.initial_login_btn_selector);
			}
		}
	}
}
