/*
 * BaseScroller whose current velocity comes from its scroller through ScrollerHelper.
 */
package com.evriza.www.view;

import android.content.Context;

final class ScrollerWithVelocity extends BaseScroller {

    public ScrollerWithVelocity(Context context) {
        super(context);
    }

    @Override
    public float getCurrVelocity() {
        return ScrollerHelper.getCurrVelocity(scroller);
    }
}
