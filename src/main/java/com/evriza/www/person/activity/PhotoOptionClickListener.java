/*
 * Handles the buttons of two dialogs: the photo-source dialog (camera, gallery or cancel) and the
 * delete confirmation. Each choice closes the dialog it belongs to.
 */
package com.evriza.www.person.activity;

import android.view.View;

import com.evriza.www.util.CameraUtil;
import com.evriza.yy.R;

final class PhotoOptionClickListener implements View.OnClickListener {
	private final PersonPhotoActivity activity;

	PhotoOptionClickListener(final PersonPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.linear_takePhoto:
			// The directory is created before either the camera or the gallery is opened.
			this.activity.createDirectory();
			// The path returned for the camera picture is stored on the activity as photoPath.
			this.activity.photoPath = CameraUtil.jumpToCamera(
					this.activity,
					CameraUtil.TAKE_PHOTO,
					"albumphoto.jpg");
			this.activity.photoDialog.dismiss();
			break;
		case R.id.linear_selectPhoto:
			this.activity.createDirectory();
			CameraUtil.jumpToLibraryForPhoto(this.activity,
					CameraUtil.PICK_PHOTO);
			this.activity.photoDialog.dismiss();
			break;
		case R.id.linear_cancel:
			this.activity.photoDialog.dismiss();
			break;
		case R.id.linear_delete:
            // The delete task reads selectedPhotos on its background thread, so the selection must
            // stay as it is until the result arrives.
            new PhotoDeleteTask(this.activity).execute();
			this.activity.deleteDialog.dismiss();
			break;
		case R.id.linear_delete_cancel:
			this.activity.deleteDialog.dismiss();
			break;
		default:
			break;
		}
	}

}
