/*
 * Shows the results of the find-password tasks on FindPwdTwoActivity. What 1 from FindPwdTwoTask
 * shows the sent-password notice and opens LoginActivity without finishing this screen. What 3
 * from FindPwdResendTask confirms the code and starts FindPwdCodeTimer. Anything else shows the
 * server's event text or a generic failure.
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * @ClassName: FindPwdTwoHandler
 */
final class FindPwdTwoHandler extends Handler {
	final FindPwdTwoActivity activity;

	FindPwdTwoHandler(FindPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The loading dialog is cancelled before the switch, so it closes on every result.
		DialogUtil.cancelDialog(activity.loadingDialog);
		switch (msg.what) {
		case 1:// 成功
			ToastUtil.showToast(activity.context, "密码已发送至您的手机，请耐心等待，请重新登录！");
			Intent intent = new Intent();
			intent.setClass(activity.context, com.evriza.www.activity.start.LoginActivity.class);
			activity.startActivity(intent);
			break;
		// 3 comes only from FindPwdResendTask, where success 1 plus 2 gives 3.
		case 3:
			ToastUtil.showToast(activity.context, R.string.vcode_sended);
			new FindPwdCodeTimer(activity).start();
			break;

		default:
			// A null response posts what 0 with no obj, so event is null and the generic "失败！"
			// toast appears.
			String event = (String) msg.obj;
			if (!TextUtils.isEmpty(event)) {
				ToastUtil.showToast(activity.context, event);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
	}

}
