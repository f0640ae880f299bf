package com.vsofo.vpaysmszf;

import android.app.Activity;

/**
 * Stand-in for the SMS payment SDK (billing, not served). It sends no SMS and charges nothing:
 * every payment is answered unpaid, with code 101 ("this phone can't pay"), unless a test's own
 * call to {@link #setAnswer} has set another answer.
 */
public final class SDKAPI {

	private static int answerCode = 101;
	private static String answerMessage = "unpaid";

	private SDKAPI() {
	}

	/** For tests only: the code and message that the next payments are answered with. */
	public static void setAnswer(int code, String message) {
		answerCode = code;
		answerMessage = message;
	}

	public static void startPay(Activity activity, final String url, String merchant,
			final IPayResultCallback callback) {
		final int code = answerCode;
		final String message = answerMessage;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onPayResult(code, message, "");
			}
		});
	}
}
