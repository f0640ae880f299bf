/*
 * Handles the second step's bind-phone reply. On success it picks the next screen from the
 * activity's flags: without chat topics it goes to the topic screen; with topics but no photo it
 * goes to the photo step; with both but no phone flag it stores the account and opens the main
 * screen. Otherwise it broadcasts the bound number and finishes the stacked activities. Failures
 * show the server text or a fallback.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.activity.start.RegisterFourActivity;
import com.evriza.www.constants.BroadcastActions;
import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

// 绑定电话第一步（2）
final class PersonBindNumberTwoHandler extends Handler {
	final PersonBindNumberTwoActivity activity;

	PersonBindNumberTwoHandler(
			PersonBindNumberTwoActivity bindNumberTwoActivity) {
		activity = bindNumberTwoActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.dialog);

		Intent intent = new Intent();

		switch (msg.what) {
		case 1: {
			ToastUtil.showToast(activity.context, "成功！");

			// The checks run in order and the first two break. For example, isChatTopics false
			// opens the topic screen whatever the other flags are.
			if (!activity.isChatTopics) {
				// 兴趣话题
				intent.setClass(activity.context,
						PersonInfoTopicActivity.class);
				intent.putExtra("is_chattopic", activity.isChatTopics);
				intent.putExtra("is_img", activity.isImg);
				activity.startActivity(intent);
				break;
			}
			if ((activity.isChatTopics) && (!activity.isImg)) {
				// 个人照片
				intent.setClass(activity.context,
						RegisterFourActivity.class);
				intent.putExtra("is_img", activity.isImg);
				activity.startActivity(intent);
				break;
			}
			if ((activity.isChatTopics) && (activity.isImg)
					&& (!activity.isPhone)) {
				// 首页
				CustomerDao customerDao = new CustomerDao(activity.context);
				customerDao.deleteAllCustomerData();
				customerDao.insertCustomerData(Constants.account,
						Constants.password, Constants.token, Constants.avatar,
						Constants.nickName, System.currentTimeMillis(),
						Constants.sex);
				intent.setClass(activity.context, MainActivity.class);
				intent.putExtra("ident", Constants.token);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// Reached only when all three flags are true: the number goes out in a broadcast
				// under key_tel, and every stacked activity is finished.
				activity.sendBroadcast(new Intent(
						BroadcastActions.bindPhoneReceiver).putExtra("key_tel",
						activity.tel));
				ActivityStack.finishAllActivity();
				activity.finish();
			}

			break;
		}

		default: {
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
		}
	}
}
