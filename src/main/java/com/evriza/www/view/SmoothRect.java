package com.evriza.www.view;

/**
 * Place and size of the image of a SmoothImageView, in the view's coordinates.
 */
final class SmoothRect {
	/**
	 * left and top place the image's top-left corner; width and height give its size.
	 */
	float left;
	float top;
	float width;
	float height;

	/**
	 * Stores the values as given, with no check that width or height is positive.
	 */
	SmoothRect(float left, float top, float width, float height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
}
