package com.evriza.www.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Loads images from urls (http, or file:// for local files) into views in the background, through
 * universal-image-loader, which CallMeApp sets up.
 */
public class AsyncImageLoader {

	private static AsyncImageLoader instance;

	/**
	 * Kept in memory and on disc, so list rows that come back don't fetch again.
	 */
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	public static synchronized AsyncImageLoader getInstance() {
		if (instance == null) {
			instance = new AsyncImageLoader();
		}
		return instance;
	}

	/**
	 * Shows the image at the url in the view once it is loaded.
	 */
	public void requestBitmap(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}

	/**
	 * Like requestBitmap, decoding the image down to about width x height pixels.
	 */
	public void requestResizeBitmap(String url, ImageView view, int width, int height) {
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(view), options,
				new ImageSize(width, height), null, null);
	}
}
