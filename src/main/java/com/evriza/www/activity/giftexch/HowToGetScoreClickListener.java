/*
 * Click listener for HowToGetScoreActivity that only finishes the activity, keeping nothing but
 * that reference.
 */
package com.evriza.www.activity.giftexch;

import android.view.View;

final class HowToGetScoreClickListener implements View.OnClickListener {
	final HowToGetScoreActivity	activity;

	HowToGetScoreClickListener(HowToGetScoreActivity howToGetScoreActivity) {
		activity = howToGetScoreActivity;
	}

	@Override

	public final void onClick(View v) {
		activity.finish();

	}
}
