/*
 * Reads the scroller's current velocity; getCurrVelocity exists from API 14, which the TargetApi
 * annotation marks.
 */
package com.evriza.www.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Scroller;

final class ScrollerHelper {

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static float getCurrVelocity(Scroller scroller) {
        return scroller.getCurrVelocity();
    }
}
