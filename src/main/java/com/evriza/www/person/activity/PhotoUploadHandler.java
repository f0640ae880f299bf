/*
 * Shows the upload result: code 1 gives a success toast, and any other code shows the server's
 * error text or a generic failure message.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.ToastUtil;

final class PhotoUploadHandler extends Handler {
	private final PersonPhotoActivity activity;

	PhotoUploadHandler(final PersonPhotoActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(this.activity.context, "上传成功！");
			break;
		default:
			// obj must be a String or null, or this cast throws.
			String error = (String) msg.obj;
			if (!TextUtils.isEmpty(error)) {
				ToastUtil.showToast(this.activity.context,
						error);
			} else {
				ToastUtil.showToast(this.activity.context,
						"失败！");
			}
			break;
		}
	}
}
