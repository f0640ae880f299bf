/*
 * Handles the auto-login result after registration. What 1 stores userNum in unsetValue, calls
 * ActivityStack.finishAllActivity, opens MainActivity and finishes this screen. What 4 reloads
 * portraitView from avatarFile through AsyncImageLoader. Other values show the event text or
 * "失败！".
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.constants.BroadcastActions;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;

/**
 * 处理注册后自动登录的结果
 * 
 * @ClassName: RegisterFourResultHandler
 */
final class RegisterFourResultHandler extends Handler {
	final RegisterFourActivity activity;

	RegisterFourResultHandler(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.resultDialog);

		switch (msg.what) {
		case 1:// 登录成功
			// userNum was set from the register response in RegisterFourUploadTask.
			BroadcastActions.unsetValue = activity.userNum;
			ActivityStack.finishAllActivity();
			Intent intent = new Intent();
			intent.setClass(activity.context, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		// This case only redraws the image; resultDialog has already been cancelled above.
		case 4:
			AsyncImageLoader.getInstance().requestBitmap(activity.avatarFile,
					activity.portraitView);
			break;

		default:
			// A null login response posts 0 with no obj, which ends here as "失败！".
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
