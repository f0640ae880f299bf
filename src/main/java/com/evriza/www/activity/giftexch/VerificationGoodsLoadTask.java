/*
 * Fetches the gift for the intent's cid (0 if missing), passing "1" as getSingleGoos' second
 * argument, then dismisses the progress dialog and shows the first gift's title in hintView; a
 * null or empty result only dismisses the dialog.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;

import com.evriza.www.net.ShopService;

/**
 * 获取商品
 */
public final class VerificationGoodsLoadTask extends AsyncTask<Void, Void, Void> {
	final VerificationCodeActivity	activity;

	public VerificationGoodsLoadTask(VerificationCodeActivity verificationCodeActivity) {
		activity = verificationCodeActivity;
	}

	@Override
	protected final Void doInBackground(Void... params) {

		activity.gifts = ShopService
				.getSingleGoos(activity.getIntent().getIntExtra("cid",0), "1");

		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		activity.progressDialog.dismiss();
		if (activity.gifts != null && activity.gifts.size() > 0) {
			activity.hintView.setText(activity.gifts.get(0).getTitle());
		}
	}
}
