/*
 * Handles the avatar submit tap on RegisterFourActivity. With no avatarFile chosen it shows the
 * upload prompt; otherwise it calls activity.editProfileAvatar. Only avatarFile is checked, so any
 * non-null file passes.
 */
package com.evriza.www.activity.start;

import android.view.View;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * 已选头像时提交头像，否则提示先上传头像
 * @ClassName: AvatarClickListener 
 */
final class AvatarClickListener implements View.OnClickListener {
	final RegisterFourActivity activity;

	AvatarClickListener(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View view) {
		if (activity.avatarFile == null) { // 代表还没有上传头像
			ToastUtil.showToast(activity, R.string.register4uploadImg);
		} else {
			activity.editProfileAvatar();
		}
	}
}
