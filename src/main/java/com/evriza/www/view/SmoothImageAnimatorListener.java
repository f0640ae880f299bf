/*
 * On each animation frame, copies the animator's scale, left, top, width, height and alpha values
 * into the SmoothImageView's transform and background alpha. It then invalidates both the view and
 * its Activity window's decor view.
 */
package com.evriza.www.view;

import android.animation.ValueAnimator;
import android.app.Activity;

final class SmoothImageAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothImageView view;

    SmoothImageAnimatorListener(SmoothImageView smoothImageView) {
        this.view = smoothImageView;
    }

    @Override
    public synchronized void onAnimationUpdate(ValueAnimator animation) {
        // The animator must hold Float values under these five names and an Integer under alpha,
        // or the casts throw; the view's context must also be an Activity.
        view.transform.scale = ((Float) animation.getAnimatedValue("scale")).floatValue();
        view.transform.rect.left = ((Float) animation.getAnimatedValue("left")).floatValue();
        view.transform.rect.top = ((Float) animation.getAnimatedValue("top")).floatValue();
        view.transform.rect.width = ((Float) animation.getAnimatedValue("width")).floatValue();
        view.transform.rect.height = ((Float) animation.getAnimatedValue("height")).floatValue();
        view.bgAlpha = ((Integer) animation.getAnimatedValue("alpha")).intValue();
        view.invalidate();
        ((Activity) view.getContext()).getWindow().getDecorView().invalidate();
    }
}
