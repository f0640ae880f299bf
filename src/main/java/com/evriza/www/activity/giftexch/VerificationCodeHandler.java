/*
 * On what 3, dismisses the progress dialog and, if codeBitmap is set, shows it as codeImage's
 * background through a BitmapDrawable; a null bitmap leaves the previous image.
 */
package com.evriza.www.activity.giftexch;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

final class VerificationCodeHandler extends Handler {

	final VerificationCodeActivity	activity;

	VerificationCodeHandler(VerificationCodeActivity verificationCodeActivity) {
		activity = verificationCodeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 3) {
			activity.progressDialog.dismiss();
			if (activity.codeBitmap != null) {
				BitmapDrawable bitmapDrawable = new BitmapDrawable(
						activity.codeBitmap);
				activity.codeImage.setBackgroundDrawable(bitmapDrawable);
			}
		}
	}
}
