package com.evriza.www.util;

import android.content.Context;

import java.io.File;

/**
 * The folder for camera shots and cropped images.
 */
public class CacheDirUtil {

	/**
	 * The app's cache folder on external storage (the camera app writes there), or the internal
	 * one when there is no external storage; made if it is missing.
	 */
	public static File getCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		return dir;
	}
}
