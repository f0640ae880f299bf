/*
 * Handles the three buttons of the avatar photo dialog: take a photo, pick one from the library,
 * or cancel. Each of the three closes the dialog, and other view ids have no effect.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.evriza.www.util.CameraUtil;
import com.evriza.yy.R;

final class PhotoDialogClickListener implements OnClickListener {
	final PersonBaseInfoActivity activity;
	
	PhotoDialogClickListener(PersonBaseInfoActivity baseInfoActivity) {
		activity = baseInfoActivity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_takePhoto:
			// Only the camera route stores a file path, for avatar.jpg, in avatarFilePath; the
			// library route leaves that field unchanged.
			activity.avatarFilePath = CameraUtil.jumpToCamera(activity, CameraUtil.TAKE_PHOTO, "avatar.jpg");
			activity.photoDialog.dismiss();
			break;
		case R.id.linear_selectPhoto:
			CameraUtil.jumpToLibraryForPhoto(activity, CameraUtil.PICK_PHOTO);
			activity.photoDialog.dismiss();
			break;
		case R.id.linear_cancel:
			activity.photoDialog.dismiss();
			break;
		}
	}

}
