/*
 * Exposes finish to page JavaScript. The call is posted to the activity's main-thread handler,
 * where FinishAllRunnable closes every stacked activity.
 */
package com.evriza.www.activity;

import android.webkit.JavascriptInterface;

final class ViewUrlJsBridge {
    final ViewUrlActivity activity;

    ViewUrlJsBridge(ViewUrlActivity activity) {
        super();
        this.activity = activity;
    }

    @JavascriptInterface
    public final void finish() {
        this.activity.handler.post(new FinishAllRunnable(this));
    }
}
