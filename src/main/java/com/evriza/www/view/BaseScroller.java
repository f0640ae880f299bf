package com.evriza.www.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller together with the way to read its current velocity.
 */
abstract class BaseScroller {
	final Scroller scroller;

	BaseScroller(Context context) {
		scroller = new Scroller(context);
	}

	/**
	 * Speed of the running scroll; each subclass decides how to read it.
	 */
	public abstract float getCurrVelocity();
}
