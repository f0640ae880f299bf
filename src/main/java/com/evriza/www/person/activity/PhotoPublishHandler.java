/*
 * Handles the photo upload result on the photo-name screen. The loading dialog is closed,
 * uploadState becomes 1 on success or 2 otherwise, and the screen finishes either way.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class PhotoPublishHandler extends Handler {
	final PersonSetPhotoNameActivity activity;
	
	PhotoPublishHandler(PersonSetPhotoNameActivity photoNameActivity) {
		activity = photoNameActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.loadingDialog);
		switch (msg.what) {
		case 1:
			activity.uploadState = 1;
			activity.uploadFinished = true;
			ToastUtil.showToast(activity.context, "上传成功！");
			Intent intent = new Intent(activity.context, PersonPhotoActivity.class);
			intent.putExtra("isUpload", activity.uploadFinished);
			// Only success sets result code 4, with isUpload true, for the caller.
			activity.setResult(4, intent);
			break;
		default:
			activity.uploadState = 2;
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
		// Runs after both branches, so a failed upload closes the screen after its toast without
		// setting a result.
		activity.finish();
	}
}
