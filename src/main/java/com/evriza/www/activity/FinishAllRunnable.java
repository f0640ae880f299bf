/*
 * When run, closes every activity registered in ActivityStack. ViewUrlJsBridge posts it to the
 * activity's handler, so it runs on the main thread.
 */
package com.evriza.www.activity;

import com.evriza.www.util.ActivityStack;

final class FinishAllRunnable implements Runnable {
    final ViewUrlJsBridge bridge;

    FinishAllRunnable(ViewUrlJsBridge bridge) {
        super();
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        ActivityStack.finishAllActivity();
    }
}
