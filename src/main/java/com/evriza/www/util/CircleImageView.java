package com.evriza.www.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name a person's page uses for its round call button: a RoundImageView.
 */
public class CircleImageView extends RoundImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		// Adds nothing to RoundImageView; only the name differs.
		super(context, attrs);
	}
}
