/*
 * Handles the resend tap on RegisterTwoActivity by calling startSendCode.
 */
package com.evriza.www.activity.start;

import android.view.View;

/**
 * 重新获取验证码
 * @ClassName: RegisterTwoResendClickListener
 */
final class RegisterTwoResendClickListener implements View.OnClickListener {
	final RegisterTwoActivity activity;

	RegisterTwoResendClickListener(RegisterTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View scr) {
		activity.startSendCode();
	}
}
