package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;
import com.evriza.www.util.ToastUtil;

final class ConfirmOrderTask extends AsyncTask<Void, Void, BaseResponse> {
	final ConfirmOrderAcitivity activity;

	ConfirmOrderTask(
			ConfirmOrderAcitivity confirmOrderAcitivity) {
		activity = confirmOrderAcitivity;
	}

	@Override
	protected final BaseResponse doInBackground(Void... params) {
		BaseResponse baseResponse = null;
		// These fields are filled here on the worker thread from the launch intent. aid
		// defaults to 0 when absent.
		activity.addressId = activity.getIntent().getIntExtra("aid", 0);
		activity.message = activity.getIntent().getStringExtra("message");
		// A non-empty orderno commits an existing order by its number; otherwise a normal order is
		// committed by cid, which is 0 when absent. The address id is sent as its decimal string,
		// so aid 2 becomes "2".
		if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("orderno"))) {
			activity.orderNo = activity.getIntent().getStringExtra("orderno");
			baseResponse = ShopService.commitOrder(Constants.account,
					activity.orderNo, String.valueOf(activity.addressId),
					activity.message);
		} else {
			baseResponse = ShopService.commitOrderNormal(Constants.account,
					activity.getIntent().getIntExtra("cid", 0),
					String.valueOf(activity.addressId), activity.message);
		}
		return baseResponse;
	}

	@Override
	protected final void onPostExecute(BaseResponse result) {
		super.onPostExecute(result);
		activity.loadingLayout.setVisibility(View.GONE);
		// A null response leaves the screen open with no message. Success 1 sets the result and
		// closes; any other value shows the server event text if there is one, else a generic
		// retry toast.
		if (result != null) {
			if (result.getSuccess() == 1) {
				ToastUtil.showToast(activity.context, "提交订单成功");
				activity.setResult(ConfirmOrderAcitivity.CONFIRM_RESULT_CODE);
				activity.finish();
			} else if (!TextUtils.isEmpty(result.getEvent())) {
				ToastUtil.showToast(activity.context, result.getEvent());
			} else {
				ToastUtil.showToast(activity.context, "提交订单失败，重新提交");
			}
		}
	}
}
