/*
 * On a click, registers a listener that closes the activity when the exit transform ends, then
 * starts that transform. Registering first means the completion is not missed.
 */
package com.evriza.www.activity;

import android.view.View;

final class SpaceImageClickListener implements View.OnClickListener {
    final SpaceImageDetailActivity activity;

    SpaceImageClickListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.imageView.setOnTransformListener(new ExitOnTransformListener(this));
        activity.imageView.transformOut();
    }
}
