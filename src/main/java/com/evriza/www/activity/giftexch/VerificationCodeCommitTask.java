/*
 * Submits the typed verification answer for the gift in the intent's cid (0 if missing), with the
 * fixed value "1" as the second argument. Depending on the reply, it either opens
 * CommitOrderResultActivity or stays with a toast; the progress dialog is dismissed in every case.
 */
package com.evriza.www.activity.giftexch;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;
import com.evriza.www.util.ToastUtil;

/**
 * 提交验证码
 */
public final class VerificationCodeCommitTask extends
		AsyncTask<Void, Void, BaseResponse> {
	final VerificationCodeActivity	activity;

	public VerificationCodeCommitTask(
			VerificationCodeActivity verificationCodeActivity) {
		activity = verificationCodeActivity;
	}

	@Override
	protected final BaseResponse doInBackground(Void... params) {
		BaseResponse baseResponse = ShopService.VerificationCodeCommit(
				Constants.account, "1", activity.codeInput.getText().toString(),
				activity.getIntent().getIntExtra("cid", 0));
		return baseResponse;
	}

	@Override
	protected final void onPostExecute(BaseResponse result) {
		super.onPostExecute(result);

		activity.progressDialog.dismiss();

		Intent intent = new Intent(activity.context,
				CommitOrderResultActivity.class);
		if (result != null) {
			// On success, the result screen gets isSuccess "1", the order number from the response
			// and the gift details copied from this intent, which ContinueClickListener later
			// forwards to CommitOrderActivity.
			if (result.getSuccess() == 1) {
				intent.putExtra("isreal", activity.getIntent().getStringExtra(
						"isreal"));
				intent.putExtra("isSuccess", "1");
				intent.putExtra("name", activity.getIntent().getStringExtra(
						"name"));
				intent.putExtra("showprice", activity.getIntent()
						.getStringExtra("showprice"));
				intent.putExtra("score", activity.getIntent().getStringExtra(
						"score"));
				intent.putExtra("orderNo", result.getOrderNo());
				intent.putExtra("desc", activity.getIntent().getStringExtra(
						"desc"));
				activity.startActivity(intent);
				activity.finish();
			} else if (!TextUtils.isEmpty(result.getEvent())) {
				// The event text is compared exactly. A wrong-answer event keeps this screen with
				// a friendlier toast, and a sold-out event opens the result screen with isSuccess
				// "0" and no gift details. A null reply, or a failure with empty event text, shows
				// nothing more.
				if (result.getEvent().equals("答案输入不正确!")) {
					ToastUtil.showToast(activity.context, "答案不对哦~");
				} else if (result.getEvent().equals("商品已售完!")) {
					intent.putExtra("isSuccess", "0");
					activity.startActivity(intent);
					activity.finish();
				} else {
					ToastUtil.showToast(activity.context, result.getEvent());
				}
			}
		}
	}
}
