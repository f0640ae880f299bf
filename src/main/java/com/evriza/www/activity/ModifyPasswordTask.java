/*
 * Sends the account with the old, new and repeated new password to the server in the background.
 * On success it shows a confirm dialog and stores the new password both in the customer database
 * and in Constants.password. Failures show the server's message or a fallback toast.
 */
package com.evriza.www.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;
import com.evriza.www.util.ToastUtil;

final class ModifyPasswordTask extends
				AsyncTask<Object, Void, Object> {

			final ModifyPassWordActivity activity;

	ModifyPasswordTask(ModifyPassWordActivity modifyPassWordActivity) {
		this.activity = modifyPassWordActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The three field values are read inside doInBackground, so they hold whatever the edit
		// boxes contain when the background work starts.
		BaseResponse result = ShopService.modifyPwd(
				Constants.account, activity.oldPwdEdit.getText().toString(),
				activity.newPwdEdit.getText().toString(), activity.reNewPwdEdit.getText()
						.toString());
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse modifyResult = (BaseResponse) result;
		super.onPostExecute(modifyResult);
		// A null response shows nothing at all.
		if (modifyResult != null) {
			// Only code 1 saves the password, so a failed change keeps the old password for later
			// logins.
			if (modifyResult.getSuccess() == 1) {
				activity.confirmDialog.show();
				activity.customerDao = new CustomerDao(activity.context);
				activity.customerDao.setCustomerPwd(activity.newPwdEdit.getText()
						.toString());
				Constants.password = activity.newPwdEdit.getText().toString();
			} else {
				if (!TextUtils.isEmpty(modifyResult.getEvent())) {
					ToastUtil.showToast(activity.context,
							modifyResult.getEvent());
				} else {
					ToastUtil.showToast(activity.context, "修改密码失败");
				}
			}
		}
	}
}
