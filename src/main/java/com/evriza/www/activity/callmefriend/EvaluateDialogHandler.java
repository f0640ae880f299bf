/*
 * Passes each result code to dialog.sendResult. Code 1 goes with an empty string, and any other
 * code goes with the message's obj as the event text.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;

final class EvaluateDialogHandler extends Handler {
    final DetailCallEvaluateDialog dialog;

    EvaluateDialogHandler(DetailCallEvaluateDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.dialog.sendResult(message.what, "");
                break;
            default:
                // obj is cast to String, so senders must put a String or null there.
                this.dialog.sendResult(message.what, (String) message.obj);
                break;
        }
    }
}
