/*
 * Acts on the reply to the topic save. Every message closes the loading dialog. On code 1 the next
 * screen depends on isImg and isChatTopic, and any other code shows the server's error text or a
 * generic failure message.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.activity.start.RegisterFourActivity;
import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class TopicSaveHandler extends Handler {
	private final PersonInfoTopicActivity activity;

	TopicSaveHandler(final PersonInfoTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// One Intent serves both navigation branches.
		Intent in = new Intent();
		DialogUtil.cancelDialog(this.activity.dialog);
		switch (msg.what) {
		case 1: {
			ToastUtil.showToast(this.activity.context, "成功！");
			// With isImg false, RegisterFourActivity opens and this activity is not finished. With
			// isImg true and isChatTopic true, result code 3 with topicNames is returned. With
			// isImg true and isChatTopic false, the stored customer record is rewritten and
			// MainActivity opens.
			if (this.activity.isChatTopic || !this.activity.isImg) {
				if (!this.activity.isImg) {
					in.setClass(this.activity.context,
							RegisterFourActivity.class);
					in.putExtra("is_img", this.activity.isImg);
					this.activity.startActivity(in);
				} else {
					this.activity.setResult(3, new Intent().putExtra("key_topic",
									this.activity.topicNames));
					this.activity.finish();
				}
			} else {
				CustomerDao customerDao = new CustomerDao(
						TopicSaveHandler.this.activity.context);
				// The existing customer data is deleted before the current account, password,
				// token, avatar, nickname, time and sex are inserted.
				customerDao.deleteAllCustomerData();
				customerDao.insertCustomerData(Constants.account,
						Constants.password, Constants.token, Constants.avatar,
						Constants.nickName, System.currentTimeMillis(),
						Constants.sex);
				in.setClass(TopicSaveHandler.this.activity.context,
						MainActivity.class);
				// MainActivity receives the session token under ident.
				in.putExtra("ident", Constants.token);
				TopicSaveHandler.this.activity.startActivity(in);
				TopicSaveHandler.this.activity.finish();
			}
			break;
		}
		default:
			String error = (String) msg.obj;
			if (!TextUtils.isEmpty(error)) {
				ToastUtil.showToast(this.activity.context,
						error);
			} else {
				ToastUtil.showToast(this.activity.context,
						"修改失败！");
			}
			break;
		}
	}
}
