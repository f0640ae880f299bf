package com.evriza.www.view;

/**
 * A SmoothImageView transform: scale and rect are the image's now, between the thumbnail's
 * (start) and the full view's (end).
 */
final class SmoothTransform {
	/**
	 * All fields start at 0 or null, so whoever builds a transform must set each one.
	 */
	float startScale;
	float endScale;
	float scale;
	SmoothRect startRect;
	SmoothRect endRect;
	SmoothRect rect;
}
