/*
 * Routes taps inside RegisterFourActivity's photoDialog by view id: cancel, take a photo, or pick
 * one from the library. Each matched branch closes the dialog after its action. An id outside the
 * three cases does nothing and leaves the dialog open.
 */
package com.evriza.www.activity.start;

import android.view.View;

import com.evriza.www.util.CameraUtil;
import com.evriza.yy.R;

/**
 * 弹窗点击事件
 * 
 * @ClassName: AvatarDialogClickListener
 */
final class AvatarDialogClickListener implements View.OnClickListener {
	final RegisterFourActivity activity;

	AvatarDialogClickListener(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View src) {
		switch (src.getId()) {
		case R.id.linear_cancel:
			activity.photoDialog.dismiss();
			return;

		case R.id.linear_takePhoto:
			// Whatever jumpToCamera returns for "faceImage.jpg" is stored in avatarFile right
			// away, before the camera screen returns.
			activity.avatarFile = CameraUtil.jumpToCamera(activity,
					CameraUtil.TAKE_PHOTO, "faceImage.jpg");
			activity.photoDialog.dismiss();
			return;

		case R.id.linear_selectPhoto:
			// avatarFile is set by the crop result that follows, in the activity.
			CameraUtil.jumpToLibraryForPhoto(activity,
					CameraUtil.PICK_PHOTO);
			activity.photoDialog.dismiss();
			return;
		}
	}
}
