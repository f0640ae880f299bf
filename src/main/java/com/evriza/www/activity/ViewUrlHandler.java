/*
 * Loads the URL carried in the message's obj into the activity's WebView, whatever the what code.
 * The refresh button is what sends these messages.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;

final class ViewUrlHandler extends Handler {
    final ViewUrlActivity activity;

    ViewUrlHandler(ViewUrlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.webView.loadUrl(((String)message.obj));
    }
}
