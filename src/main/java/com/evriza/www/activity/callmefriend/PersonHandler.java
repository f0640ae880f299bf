/*
 * Applies the results of FriendPersonActivity's background loads on the UI thread, keyed by
 * msg.what. 1 shows the profile, 2 reports no network, 3 ends the session, and 5 applies the call
 * plan. Every message, including codes with no case, first hides the loading layout.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evriza.www.activity.start.LoginActivity;
import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.ToastUtil;

/**
 * Class  : FriendPersonActivity.java
 * Function:米友详情页handle
 */
final class PersonHandler extends Handler {

	private FriendPersonActivity activity;

	PersonHandler(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
			case 1:
				activity.refreshListView.stopRefresh();
				FriendPersonActivity.showPersonDetail(activity);
				// After a pull-to-refresh the detail is shown a second time and refreshing is
				// cleared, so the next message 1 shows it only once.
				if (activity.refreshing) {
					activity.refreshing = false;
					FriendPersonActivity.showPersonDetail(activity);
				}
				break;
			case 2:
				ToastUtil.showToast(activity.context, "网络不通哦");
				break;
			// 3 = the server returned an event. It shows that text, opens login, deletes stored
			// customer data, resets the account to "0" and token to empty, then finishes this screen
			// and MainActivity.
			case 3:
				Toast.makeText(activity.context, msg.obj.toString(), 4000).show();
				Intent intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
				CustomerDao customerDao = new CustomerDao(activity.context);
				customerDao.deleteAllCustomerData();
				Constants.account = "0";
				Constants.token = "";
				activity.finish();
				ActivityStack.finish("MainActivity");
				break;
			case 5:
				// callPlan has already been padded to seven weekday slots, because
				// LoadPersonDetailTask sends 5 only after that step.
				activity.updateCallTimes(activity.callPlan);
				break;
		}
	}

}
