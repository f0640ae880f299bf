package com.evriza.www.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files.
 */
public class ImageWriter {

	/**
	 * Writes the bitmap to the path at the JPEG quality (0 to 100); a failure is printed.
	 */
	public static void writeImage(Bitmap bitmap, String path, int quality) {
		try {
			// Creates or truncates the file; a missing folder fails here and is only printed.
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
