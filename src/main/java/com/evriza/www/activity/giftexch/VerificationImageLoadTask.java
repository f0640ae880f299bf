/*
 * Downloads the verification image named by the intent's vertifyImg extra through
 * VerificationCodeActivity.loadVerifyImage on a worker thread; the task does no UI work
 * afterwards.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;

final class VerificationImageLoadTask extends
		AsyncTask<Void, Void, Void> {
	final VerificationCodeActivity	activity;

	VerificationImageLoadTask(
			VerificationCodeActivity verificationCodeActivity) {
		activity = verificationCodeActivity;
	}

	@Override
	protected final Void doInBackground(
			java.lang.Void... params) {
		VerificationCodeActivity.loadVerifyImage(activity, activity.getIntent().getStringExtra("vertifyImg"));
		return null;
	}
}
