package com.evriza.www.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the call screen's avatars use for RoundImageView.
 */
public class RoundImage extends RoundImageView {

	public RoundImage(Context context, AttributeSet attrs) {
		// Adds nothing; all drawing is RoundImageView's.
		super(context, attrs);
	}
}
