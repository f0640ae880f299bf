package com.evriza.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF from a raw resource in a loop, centred in the view.
 */
public class GifView extends View {
	/**
	 * Used for a GIF that gives no duration.
	 */
	private static final int DEFAULT_DURATION = 1000;

	private Movie movie;
	private long movieStart;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movie draws only in software.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int resId) {
		// A GIF that fails to decode leaves movie null, and nothing is drawn.
		movie = Movie.decodeStream(getResources().openRawResource(resId));
		// 0 restarts the timing, so a new GIF begins at its first frame.
		movieStart = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// resolveSize uses the GIF's own size unless the parent's spec limits it.
			setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
					resolveSize(movie.height(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// 0 marks a GIF not yet drawn; its first draw starts the clock.
		if (movieStart == 0) {
			movieStart = now;
		}
		int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION;
		// The modulo loops the GIF: 2500 ms elapsed with a 1000 ms duration plays 500.
		movie.setTime((int) ((now - movieStart) % duration));
		// A GIF larger than the view gets negative offsets and is cropped evenly on each side.
		movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
		// The next frame.
		invalidate();
	}
}
