package com.evriza.www.activity.start;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Resend-code listener for the second find-password step; each click restarts that activity's
 * countdown.
 */
final class FindPwdTwoClickListener implements OnClickListener {
	final FindPwdTwoActivity activity;

	FindPwdTwoClickListener(FindPwdTwoActivity findPwdTwoActivity) {
		activity = findPwdTwoActivity;
	}

	public final void onClick(View view) {
		activity.startCountdown();
	}
}
