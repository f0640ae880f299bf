/*
 * A 70-second countdown, ticking each second, for the resend button of a RegisterTwoHandler's
 * activity. It ends by enabling the button with its click listener.
 */
package com.evriza.www.activity.start;

import android.os.CountDownTimer;

final class ResendCodeTimer extends CountDownTimer {
	final RegisterTwoHandler owner;

	ResendCodeTimer(RegisterTwoHandler handler) {
		super(70000L, 1000L);
		owner = handler;
	}
	@Override
	public final void onFinish() {
		owner.activity.resendButton.setText("获取验证码");
		owner.activity.resendButton.setEnabled(true);
		owner.activity.resendButton.setOnClickListener(owner.activity.clickListener);
	}
	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division floors the value: 69500 ms left shows "(69)".
		owner.activity.resendButton.setText("(" + millisUntilFinished / 1000 + ")" + "重新获取");
	}
}
