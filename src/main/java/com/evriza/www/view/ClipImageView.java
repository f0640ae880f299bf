package com.evriza.www.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view for cropping: a square frame in the middle, the rest dimmed. The image starts just
 * covering the frame; it is dragged and pinched (double tap steps the zoom, see
 * ClipImageTouchListener) but always keeps the frame covered. clip() returns what the frame shows.
 */
public class ClipImageView extends ImageView {
	/**
	 * Alpha 0xaa dims the area outside the frame to about two-thirds black.
	 */
	private static final int MASK_COLOR = 0xaa000000;
	private static final int FRAME_MARGIN_DP = 20;

	float minScale = 1f;
	float midScale = 2f;
	float maxScale = 4f;
	/**
	 * The user's zoom and drag, applied after the matrix that fits the image to the frame.
	 */
	final Matrix scaleMatrix = new Matrix();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final RectF frame = new RectF();
	private final Paint maskPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ClipImageTouchListener touchListener;

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix takes effect only with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		maskPaint.setColor(MASK_COLOR);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		// A one-dp stroke at any density.
		framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		touchListener = new ClipImageTouchListener(this, context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchListener.onTouchEvent(ev);
	}

	/**
	 * The user's zoom: 1 is the image just covering the frame.
	 */
	float getScale() {
		scaleMatrix.getValues(matrixValues);
		// scaleMatrix holds only scaling and translation, so MSCALE_X is the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 1080 x 1920 at density 3: side 1080 - 120 = 960, frame (60, 480) to (1020, 1440).
		float side = Math.min(w, h) - 2 * FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
		frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
		resetMatrix();
	}

	/**
	 * Scales the image to just cover the frame, centred on it, and drops the user's zoom and drag.
	 */
	private void resetMatrix() {
		Drawable drawable = getDrawable();
		// With no image or no size yet, nothing is done; the call from the other path fills in
		// later.
		if (drawable == null || frame.isEmpty()) {
			return;
		}
		float width = drawable.getIntrinsicWidth();
		float height = drawable.getIntrinsicHeight();
		// max lets the shorter side fill the frame: an 800 x 600 image in a 960 frame gets
		// max(1.2, 1.6) = 1.6, so 1280 x 960.
		float scale = Math.max(frame.width() / width, frame.height() / height);
		baseMatrix.setScale(scale, scale);
		baseMatrix.postTranslate(frame.centerX() - width * scale / 2, frame.centerY() - height * scale / 2);
		// A new image or size drops the user's zoom and drag.
		scaleMatrix.reset();
		setImageMatrix(displayMatrix());
	}

	private Matrix displayMatrix() {
		displayMatrix.set(baseMatrix);
		// postConcat applies the user's zoom and drag in screen pixels, after the fit.
		displayMatrix.postConcat(scaleMatrix);
		return displayMatrix;
	}

	/**
	 * Moves the image back over any edge of the frame it left uncovered, then shows it.
	 */
	void checkAndDisplayMatrix() {
		Drawable drawable = getDrawable();
		// Needs an image; getDrawable must not be null here.
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		displayMatrix().mapRect(rect);
		// One edge per axis is corrected; an image at least as large as the frame can leave only
		// one edge uncovered.
		float dx = rect.left > frame.left ? frame.left - rect.left
				: rect.right < frame.right ? frame.right - rect.right : 0;
		float dy = rect.top > frame.top ? frame.top - rect.top
				: rect.bottom < frame.bottom ? frame.bottom - rect.bottom : 0;
		scaleMatrix.postTranslate(dx, dy);
		setImageMatrix(displayMatrix());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path mask = new Path();
		// EVEN_ODD makes the frame a hole, so only the area outside is dimmed.
		mask.setFillType(Path.FillType.EVEN_ODD);
		mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		mask.addRect(frame, Path.Direction.CW);
		canvas.drawPath(mask, maskPaint);
		canvas.drawRect(frame, framePaint);
	}

	/**
	 * The part of the image inside the frame, at the size the frame has on the screen.
	 */
	public Bitmap clip() {
		// Sized in screen pixels: a 960 px frame gives 960 x 960 whatever the image's resolution.
		Bitmap bitmap = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Moves the frame's top-left to (0, 0) before the image is drawn as on screen.
		canvas.translate(-frame.left, -frame.top);
		canvas.concat(displayMatrix());
		getDrawable().draw(canvas);
		return bitmap;
	}
}
