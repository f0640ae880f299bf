/*
 * Runs a countdown on FindPwdTwoActivity's resendButton and shows the seconds left. When it ends,
 * it restores the label, enables the button and puts back activity.clickListener so a new code can
 * be requested.
 */
package com.evriza.www.activity.start;

import android.os.CountDownTimer;

/**
 * 获取验证码等计时器
 * 
 * @ClassName: FindPwdCodeTimer
 */
final class FindPwdCodeTimer extends CountDownTimer {
	final FindPwdTwoActivity activity;

	FindPwdCodeTimer(FindPwdTwoActivity activity) {
		// 100 s counting down by one second.
		super(1000 * 100, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.resendButton.setText("获取验证码");
		activity.resendButton.setEnabled(true);
		activity.resendButton.setOnClickListener(activity.clickListener);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division drops the remainder: with 99500 ms left the label reads "(99)重新获取".
		activity.resendButton.setText("(" + millisUntilFinished / 1000 + ")"
				+ "重新获取");
	}
}
