package com.evriza.www.activity.callmefriend;

import android.os.Message;

import com.evriza.www.net.EvaluateApi;
import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;

/**
 * Submits a rating with the impression, topic and order ids off the UI thread, then posts the
 * success flag and event text to the dialog's handler.
 */
final class SendEvaluateRunnable implements Runnable {
    private final int rating;
    private final String impressionId;
    private final String topicId;
    private final String orderId;
    final DetailCallEvaluateDialog dialog;

    SendEvaluateRunnable(DetailCallEvaluateDialog dialog, int rating, String impressionId, String topicId, String orderId) {

        this.dialog = dialog;
        this.rating = rating;
        this.impressionId = impressionId;
        this.topicId = topicId;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        BaseResponse response = EvaluateApi.sendEvaluateInfoReq(Constants.account, this.rating + "", this.impressionId, this.topicId, this.orderId);
        Message message = this.dialog.handler.obtainMessage();
        if (response != null) {
            // The success flag becomes the message code, so 1 means success to
            // EvaluateDialogHandler.
            message.what = response.getSuccess();
            message.obj = response.getEvent();
        } else {
            // A null response is reported as failure (0), with no text.
            message.what = 0;
        }
        message.sendToTarget();
    }
}
