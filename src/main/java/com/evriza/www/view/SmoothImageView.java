package com.evriza.www.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

/**
 * Full-screen image that grows out of its thumbnail's place on the screen (transformIn) and
 * shrinks back into it (transformOut) over a black background that fades in and out. The
 * thumbnail shows the image centre-cropped, the full view shows it whole. A transform waits for
 * the image; its TransformCompleteListener hears the end with 1 (in) or 2 (out).
 */
public class SmoothImageView extends ImageView {
	private static final int STATE_NORMAL = 0;
	private static final int STATE_TRANSFORM_IN = 1;
	private static final int STATE_TRANSFORM_OUT = 2;
	/**
	 * Milliseconds, for both transforms.
	 */
	private static final int DURATION = 300;

	private int originalWidth;
	private int originalHeight;
	private int originalLocationX;
	private int originalLocationY;
	private int state = STATE_NORMAL;
	private boolean transformStart;
	SmoothTransform transform;
	int bgAlpha;
	private final Paint backgroundPaint = new Paint();
	private TransformCompleteListener transformListener;

	public SmoothImageView(Context context) {
		super(context);
		backgroundPaint.setColor(Color.BLACK);
	}

	/**
	 * Size of the thumbnail and its place on the screen.
	 */
	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalLocationX = locationX;
		originalLocationY = locationY;
	}

	public void transformIn() {
		state = STATE_TRANSFORM_IN;
		// The work waits for onDraw, when the view has its size and the drawable that
		// initTransform needs.
		transformStart = true;
		invalidate();
	}

	/**
	 * Without an image there is nothing to shrink: the transform ends at once.
	 */
	public void transformOut() {
		// Without this the listener would never hear the end, since onDraw starts no transform
		// without a drawable.
		if (getDrawable() == null) {
			if (transformListener != null) {
				transformListener.onTransformComplete(STATE_TRANSFORM_OUT);
			}
			return;
		}
		state = STATE_TRANSFORM_OUT;
		transformStart = true;
		invalidate();
	}

	public void setOnTransformListener(TransformCompleteListener listener) {
		transformListener = listener;
	}

	private void initTransform(Drawable drawable) {
		float imageWidth = drawable.getIntrinsicWidth();
		float imageHeight = drawable.getIntrinsicHeight();
		int[] location = new int[2];
		getLocationOnScreen(location);
		transform = new SmoothTransform();
		// max crops to the centre: the image covers the thumbnail. A 400x200 image in a 100x100
		// thumbnail scales by 0.5, to 200x100, cut to 100x100.
		transform.startScale = Math.max(originalWidth / imageWidth, originalHeight / imageHeight);
		// min fits the image inside: the same image in a 1080x1920 view scales by 2.7, to
		// 1080x540.
		transform.endScale = Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
		// The thumbnail's screen place, made relative to this view, since the canvas uses view
		// coordinates.
		transform.startRect = new SmoothRect(originalLocationX - location[0], originalLocationY - location[1],
				originalWidth, originalHeight);
		float width = imageWidth * transform.endScale;
		float height = imageHeight * transform.endScale;
		// Centred in the view: 1080x540 in 1080x1920 starts at top 690.
		transform.endRect = new SmoothRect((getWidth() - width) / 2, (getHeight() - height) / 2, width, height);
		boolean in = state == STATE_TRANSFORM_IN;
		SmoothRect from = in ? transform.startRect : transform.endRect;
		transform.scale = in ? transform.startScale : transform.endScale;
		// A copy, so changing rect never changes startRect or endRect.
		transform.rect = new SmoothRect(from.left, from.top, from.width, from.height);
		// The background starts clear going in and black going out.
		bgAlpha = in ? 0 : 255;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// With no transform or no image, the view draws plain black behind the image as ImageView
		// draws it.
		if (state == STATE_NORMAL || drawable == null) {
			backgroundPaint.setAlpha(255);
			canvas.drawPaint(backgroundPaint);
			super.onDraw(canvas);
			return;
		}
		if (transformStart) {
			// Runs once per transform, on its first frame, when the view is laid out.
			initTransform(drawable);
		}
		backgroundPaint.setAlpha(bgAlpha);
		canvas.drawPaint(backgroundPaint);
		int saveCount = canvas.save();
		// The image is centred in rect at scale, and cut to rect.
		SmoothRect rect = transform.rect;
		canvas.translate(rect.left, rect.top);
		// Clipping to rect does the crop: at startScale the image overflows the thumbnail's box.
		canvas.clipRect(0, 0, rect.width, rect.height);
		// Centres the scaled image in rect: a 200-pixel-wide image in a 100-pixel box shifts left
		// by 50.
		canvas.translate((rect.width - drawable.getIntrinsicWidth() * transform.scale) / 2,
				(rect.height - drawable.getIntrinsicHeight() * transform.scale) / 2);
		canvas.scale(transform.scale, transform.scale);
		drawable.draw(canvas);
		canvas.restoreToCount(saveCount);
		if (transformStart) {
			transformStart = false;
			// The first frame is drawn at the start values before the animator runs.
			startTransform();
		}
	}

	private void startTransform() {
		final boolean in = state == STATE_TRANSFORM_IN;
		SmoothRect from = in ? transform.startRect : transform.endRect;
		SmoothRect to = in ? transform.endRect : transform.startRect;
		ValueAnimator animator = new ValueAnimator();
		animator.setDuration(DURATION);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// On a ValueAnimator these names are only keys for the values; nothing is set on the view
		// by reflection.
		animator.setValues(
				PropertyValuesHolder.ofFloat("scale", transform.scale, in ? transform.endScale : transform.startScale),
				PropertyValuesHolder.ofFloat("left", from.left, to.left),
				PropertyValuesHolder.ofFloat("top", from.top, to.top),
				PropertyValuesHolder.ofFloat("width", from.width, to.width),
				PropertyValuesHolder.ofFloat("height", from.height, to.height),
				PropertyValuesHolder.ofInt("alpha", bgAlpha, in ? 255 : 0));
		animator.addUpdateListener(new SmoothImageAnimatorListener(this));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Read before state changes, so the listener hears 1 or 2, not 0.
				int finished = state;
				if (in) {
					// Only a transform in returns to the normal state; after a transform out,
					// state stays 2, so onDraw keeps drawing from transform.
					state = STATE_NORMAL;
				}
				if (transformListener != null) {
					transformListener.onTransformComplete(finished);
				}
			}
		});
		animator.start();
	}
}
