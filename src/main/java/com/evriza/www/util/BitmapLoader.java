package com.evriza.www.util;

/**
 * The name a person's page uses for ImageLoader2: getInstance().requestBitmap loads the same way.
 */
public class BitmapLoader extends ImageLoader2 {
}
