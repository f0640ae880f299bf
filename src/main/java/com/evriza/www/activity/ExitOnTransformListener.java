/*
 * Closes the image detail activity once the image view reports a finished transform with tag 2.
 * Any other tag leaves the screen open.
 */
package com.evriza.www.activity;

import com.evriza.www.view.TransformCompleteListener;

final class ExitOnTransformListener implements TransformCompleteListener {
    /**
     * Gives access to the detail activity that owns the image view.
     */
    final SpaceImageClickListener owner;

    ExitOnTransformListener(SpaceImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTransformComplete(int tag) {
        if(tag == 2)
            owner.activity.finish();
    }
}
