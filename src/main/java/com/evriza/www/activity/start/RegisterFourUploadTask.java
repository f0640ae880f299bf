/*
 * Makes the network call behind RegisterFourActivity's submit and posts the result to
 * activity.handler. When isRegister is false, only avatarFile goes to RemoteApi.uploadAvatarReq.
 * When true, every registration field plus the avatar goes to AccountService.register, and the
 * returned num is kept in userNum. A null response in either branch sends what 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.ExtendedAttachResponse;
import com.evriza.www.net.AccountService;
import com.evriza.www.net.RemoteApi;

/**
 * 上传头像或提交注册请求
 * @ClassName: RegisterFourUploadTask 
 */
final class RegisterFourUploadTask implements Runnable {
	final RegisterFourActivity activity;

	RegisterFourUploadTask(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
		Message msg = activity.handler.obtainMessage();
		if (!activity.isRegister) {// 更新用户头像
			BaseResponse baseReq = RemoteApi
					.uploadAvatarReq(activity.avatarFile);
			// On a null response, what stays 0 and obj stays null, so the handler shows its
			// failure text.
			if (baseReq != null) {
				// This branch never sets obj, so the handler has no event text for an avatar
				// upload.
				msg.what = baseReq.getSuccess();
			}
		} else {// 进行用户注册
			ExtendedAttachResponse userInfo = AccountService.register(
					activity.mobile, activity.imei, activity.password,
					activity.nick, activity.sex, activity.birth,
					activity.pid, activity.cid,
					activity.topicId, activity.phone, activity.avatarFile,
					activity.from);
			if (userInfo != null) {
				// Set before sendToTarget, so the value is in place when the later auto-login
				// reads it.
				activity.userNum = userInfo.getNum();
				msg.what = userInfo.getSuccess();
				msg.obj = userInfo.getEvent();
			}
		}

		msg.sendToTarget();
	}
}
