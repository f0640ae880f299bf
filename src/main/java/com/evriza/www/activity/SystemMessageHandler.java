/*
 * On message 0, replaces the displayed list with the latest loaded messages and refreshes the
 * adapter. In every case it then hides the loading view and ends replace mode. Other message codes
 * are ignored.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SystemMessageHandler extends Handler {
    final SystemMessageActivity activity;

    SystemMessageHandler(SystemMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            // When messages is null the old list stays, but loading is still hidden.
            if (activity.messages != null) {
                // Clearing first makes this a replace rather than an append, so reloading never
                // duplicates rows.
                activity.shownMessages.clear();
                activity.shownMessages.addAll(activity.messages);
                activity.adapter.notifyDataChanged(activity.shownMessages);
            }
            activity.loadingLayout.setVisibility(View.GONE);
            activity.replaceMode = false;
        }
    }
}
