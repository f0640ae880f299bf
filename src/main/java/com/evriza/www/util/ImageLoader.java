package com.evriza.www.util;

import android.widget.ImageView;

/**
 * The name the big portrait screen uses for ImageLoader2.
 */
public class ImageLoader extends ImageLoader2 {

	/**
	 * Loads the image at the url into the view.
	 */
	public static void downLoadImage(String url, ImageView view) {
		getInstance().requestBitmap(url, view);
	}
}
