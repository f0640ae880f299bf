/*
 * Turns touch input on a ClipImageView into changes of its scaleMatrix. Double taps step the zoom
 * through mid, max and min scale with an animation, and pinches scale within those limits. Drags
 * pan the image by how far the mean position of all pointers moves. onTouchEvent is the entry
 * point: it feeds the gesture detector first, then the scale detector, then its own drag tracking.
 * Every matrix change is followed by checkAndDisplayMatrix, and the drag state in the fields
 * carries over between the events of one gesture.
 */
package com.evriza.www.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Callback that processes touch events and applies them to the matrix.
 */
final class ClipImageTouchListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Smallest movement, in pixels, that the system counts as a drag.
     */
    private final float touchSlop;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float lastFocusX;
    private float lastFocusY;
    /**
     * Pointer count of the previous event, compared on each event to spot fingers being added or
     * lifted.
     */
    private float lastPointerCount;
    final ClipImageView view;

    public ClipImageTouchListener(ClipImageView photoView, Context context) {
        view = photoView;
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        try {
            float scale = view.getScale();
            // The zoom pivots on the view centre; integer division drops the half pixel, so a
            // width of 101 gives 50.
            float x = view.getWidth() / 2;
            float y = view.getHeight() / 2;

            // Cycles min to mid to max, and a scale at or above maxScale animates back to
            // minScale; any exception is caught and ignored, and the tap is still reported as
            // handled.
            if (scale < view.midScale) {
                view.post(new AnimatedZoomRunnable(view, scale, view.midScale, x, y));
            } else if (scale >= view.midScale && scale < view.maxScale) {
                view.post(new AnimatedZoomRunnable(view, scale, view.maxScale, x, y));
            } else {
                view.post(new AnimatedZoomRunnable(view, scale, view.minScale, x, y));
            }
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = view.getScale();
        float scaleFactor = detector.getScaleFactor();

        if (view.getDrawable() == null) return true;

        /**
         * Prevent min and max scale value
         */
        if ((scale < view.maxScale && scaleFactor > 1f) || (scale > view.minScale && scaleFactor < 1f)) {
            /**
             * Check scale value to prevent it from being below than mini scale
             * and above than max scale
             */
            if (scaleFactor * scale < view.minScale) {
                // Clamp at the bottom: with scale 1.5, minScale 1 and factor 0.5 the product 0.75
                // is too small, so the factor becomes 1/1.5 and the result lands on 1.
                scaleFactor = view.minScale / scale;
            }

            // With scale 2, maxScale 3 and factor 2 the product 4 is too large, so the factor
            // becomes 3/2 = 1.5.
            if (scaleFactor * scale > view.maxScale) {
                scaleFactor = view.maxScale / scale;
            }

            // Scaling pivots on the view centre, not on the pinch focus.
            view.scaleMatrix.postScale(scaleFactor, scaleFactor, view.getWidth() / 2, view.getHeight() / 2);
            view.checkAndDisplayMatrix();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // An event the gesture detector reports as handled skips scaling and dragging; the down
        // event of a double tap is one such event.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        scaleDetector.onTouchEvent(ev);

        // Focus is the mean of all pointer positions, so two fingers pan by their midpoint.
        int pointerCount = ev.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += ev.getX(i);
            y += ev.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        // Adding or lifting a finger makes the mean jump; resetting the baseline and the dragging
        // flag keeps that jump from panning the image.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointerCount;

        switch (ev.getAction()) {
            // A new gesture gets a fresh or cleared velocity tracker and a baseline at the touch
            // point.
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                lastFocusX = x;
                lastFocusY = y;
                dragging = false;
                return true;

            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastFocusX, dy = y - lastFocusY;

                // The baseline does not move before the drag starts, so small moves add up. With a
                // slop of 8, dx 6 and dy 8 give a distance of 10, so dragging begins.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    if (view.getDrawable() != null) {
                        view.scaleMatrix.postTranslate(dx, dy);
                        view.checkAndDisplayMatrix();
                    }
                    // While dragging, the baseline advances on each event, so each translate
                    // applies only the step since the previous event.
                    lastFocusX = x;
                    lastFocusY = y;

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero makes the first event of the next gesture count as a pointer change.
                lastPointerCount = 0;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }

        return true;
    }
}
