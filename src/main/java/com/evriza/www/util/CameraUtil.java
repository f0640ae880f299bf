package com.evriza.www.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the camera or the gallery for a photo; the result comes back to the activity under the
 * request code.
 */
public class CameraUtil {

	/** Request code of a camera shot. */
	public static final int TAKE_PHOTO = 2;

	/** Request code of a gallery pick. */
	public static final int PICK_PHOTO = 3;

	/**
	 * Asks the camera to save its shot as fileName in the cache folder; returns that file's path.
	 */
	public static String jumpToCamera(Activity activity, int requestCode, String fileName) {
		File file = new File(CacheDirUtil.getCacheDirectory(activity), fileName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, requestCode);
		return file.getAbsolutePath();
	}

	/**
	 * Opens the gallery; the picked image's uri comes back as the result's data.
	 */
	public static void jumpToLibraryForPhoto(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, requestCode);
	}
}
