/*
 * A 100-second countdown, ticking each second, for RegisterTwoActivity's resend button, started
 * from its onCreate. At the end it enables the button and attaches clickListener.
 */
package com.evriza.www.activity.start;

import android.os.CountDownTimer;

final class ResendCountdownTimer extends CountDownTimer {
	final RegisterTwoActivity activity;

	ResendCountdownTimer(RegisterTwoActivity registerTwoActivity) {
		super(100000L, 1000L);
		activity = registerTwoActivity;
	}
	@Override
	public final void onFinish() {
		activity.resendButton.setText("获取验证码");
		activity.resendButton.setEnabled(true);
		activity.resendButton.setOnClickListener(activity.clickListener);
	}
	@Override
	public final void onTick(long millisUntilFinished) {
		// Whole seconds, floored: 1999 ms left shows "(1)".
		activity.resendButton.setText("("
				+ millisUntilFinished / 1000 + ")" + "重新获取");
	}
}
