package com.evriza.www.activity;

final class ViewUrlJsBridge {
    final ViewUrlActivity activity;

    ViewUrlJsBridge(ViewUrlActivity activity) {
        super();
        this.activity = activity;
    }

    public final void finish() {
        this.activity.handler.post(new FinishAllRunnable(this));
    }
}
