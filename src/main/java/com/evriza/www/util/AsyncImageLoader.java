package com.evriza.www.util;

/**
 * The name the blacklist uses for ImageLoader2: getInstance().requestBitmap loads the same way.
 */
public class AsyncImageLoader extends ImageLoader2 {
}
