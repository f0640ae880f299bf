/*
 * Each run eases the elapsed share of ZOOM_DURATION into a target scale and posts only its ratio
 * to the view's current scale onto scaleMatrix. It then keeps the frame covered and reposts itself
 * until that share reaches 1.
 */
package com.evriza.www.view;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Zooms a ClipImageView from one scale to another about a focus point, a step each frame.
 */
final class AnimatedZoomRunnable implements Runnable {
	private static final int ZOOM_DURATION = 200;
	private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

	private final ClipImageView view;
	private final float fromScale;
	private final float toScale;
	private final float focalX;
	private final float focalY;
	private final long startTime = SystemClock.uptimeMillis();

	AnimatedZoomRunnable(ClipImageView view, float currentZoom, float targetZoom, float focalX, float focalY) {
		this.view = view;
		this.fromScale = currentZoom;
		this.toScale = targetZoom;
		this.focalX = focalX;
		this.focalY = focalY;
	}

	@Override
	public void run() {
		// The cap makes the last frame land exactly on toScale.
		float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) ZOOM_DURATION);
		float scale = fromScale + (toScale - fromScale) * INTERPOLATOR.getInterpolation(t);
		// From 1 to 2 at t 0.5 the eased value is 0.5, so scale is 1.5; with a current scale of
		// 1.2, delta is 1.25.
		float delta = scale / view.getScale();
		view.scaleMatrix.postScale(delta, delta, focalX, focalY);
		view.checkAndDisplayMatrix();
		if (t < 1f) {
			view.postOnAnimation(this);
		}
	}
}
