package com.evriza.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.yy.R;

/**
 * Handles the logout dialog buttons.
 */
final class LogoutClickListener implements View.OnClickListener {

	final MoreActivity activity;

	LogoutClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_cancel:
			activity.logoutDialog.dismiss();
			break;
		case R.id.linear_sure:
			// Confirming logout removes stored customer data and resets the account to "0" and the
			// token before going back to the initial screen.
			CustomerDao logoutHelper = new CustomerDao(activity.context);
			logoutHelper.deleteAllCustomerData();
			// These are reset before InitialActivity is started, so the new screen sees account
			// "0" and an empty token.
			Constants.account = "0";
			Constants.token = "";
			Intent intent = new Intent(activity.context, InitialActivity.class);
			activity.startActivity(intent);
			((Activity) activity.context).finish();
			activity.logoutDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
