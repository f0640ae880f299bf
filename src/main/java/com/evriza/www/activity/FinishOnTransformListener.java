/*
 * Finishes the given detail activity when the transform it listens to reports tag 2. Any other tag
 * is ignored.
 */
package com.evriza.www.activity;

import com.evriza.www.view.TransformCompleteListener;

final class FinishOnTransformListener implements TransformCompleteListener {
    final SpaceImageDetailActivity activity;

    FinishOnTransformListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransformComplete(int tag) {
        if(tag == 2)
            activity.finish();
    }
}
