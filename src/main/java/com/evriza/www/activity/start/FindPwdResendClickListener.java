package com.evriza.www.activity.start;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Resend-code listener for the second find-password step; each click asks the server for a new
 * code.
 */
final class FindPwdResendClickListener implements OnClickListener {
	final FindPwdTwoActivity activity;

	FindPwdResendClickListener(FindPwdTwoActivity findPwdTwoActivity) {
		activity = findPwdTwoActivity;
	}

	public final void onClick(View view) {
		// Nothing here blocks a second click. The lockout only starts after FindPwdTwoHandler
		// receives code 3.
		activity.startResendCode();
	}
}
