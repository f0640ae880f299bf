package com.evriza.www.util;

import android.widget.ImageView;

/**
 * The name the big portrait screen uses for AsyncImageLoader.
 */
public class ImageLoader extends AsyncImageLoader {

	/**
	 * Loads the image at the url into the view.
	 */
	public static void downLoadImage(String url, ImageView view) {
		// Static, so callers need no loader of their own.
		getInstance().requestBitmap(url, view);
	}
}
