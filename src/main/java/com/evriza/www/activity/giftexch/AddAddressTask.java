/*
 * Adds a new delivery address for FillInOrderActivity. The worker thread reads the name, phone and
 * address inputs and, together with Constants.account, passes them to ShopService.addNewAddress.
 * onPostExecute always hides the loading layout first, and it closes the activity only when
 * success equals 1.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;
import com.evriza.www.util.ToastUtil;

/**
 * 添加地址异步类
 */
final class AddAddressTask extends AsyncTask<Void, Void, BaseResponse> {
	final FillInOrderActivity activity;

	AddAddressTask(FillInOrderActivity fillInOrderActivity) {
		activity = fillInOrderActivity;
	}

	@Override
	protected final BaseResponse doInBackground(Void... params) {

		// 添加新地址接口
		BaseResponse baseResponse = ShopService.addNewAddress(Constants.account,
				activity.nameInput.getText().toString(), activity.phoneInput
						.getText().toString(), activity.addressInput.getText()
						.toString());
		return baseResponse;
	}

	@Override
	protected final void onPostExecute(BaseResponse result) {
		super.onPostExecute(result);
		activity.loadingLayout.setVisibility(View.GONE);
		// A null response and a failure with an empty event both get the same generic failure
		// toast, while a non-empty event is shown word for word.
		if (result != null) {
			if (result.getSuccess() == 1) {
				ToastUtil.showToast(activity.context, "添加新地址成功");
				activity.finish();
			} else if (!TextUtils.isEmpty(result.getEvent())) {
				ToastUtil.showToast(activity.context, result.getEvent());
			} else {
				ToastUtil.showToast(activity.context, "添加新地址失败");
			}
		} else {
			ToastUtil.showToast(activity.context, "添加新地址失败");
		}
	}
}
