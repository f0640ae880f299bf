package com.evriza.www.activity.start;

import android.os.CountDownTimer;

/**
 * @ClassName: FindPwdResendTimer
 */
final class FindPwdResendTimer extends CountDownTimer {
	final FindPwdTwoHandler handler;

	FindPwdResendTimer(FindPwdTwoHandler handler) {
		// Runs 100000 ms in 1000 ms steps, about 100 ticks.
		super(1000 * 100, 1000);
		this.handler = handler;
	}

	@Override
	public final void onFinish() {
		handler.activity.resendButton.setText("获取验证码");
		handler.activity.resendButton.setEnabled(true);
		// Reattaches the activity's listener so the button can request a code again.
		handler.activity.resendButton.setOnClickListener(handler.activity.clickListener);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division, so 99500 ms remaining shows as (99).
		handler.activity.resendButton.setText("(" + millisUntilFinished / 1000
				+ ")" + "重新获取");
	}
}
