/*
 * Places a call to the given number on a worker thread. It stores the returned order id and caller
 * number on the activity, then posts the success code and event text to callResultHandler. A null
 * response is posted as code 0 with no text.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Message;

import com.evriza.www.net.CallApi;
import com.evriza.www.entity.CallInfo;

final class MakeCallRunnable implements Runnable {
    private final String phone;
    final DetailCallActivity activity;

    MakeCallRunnable(DetailCallActivity activity, String phone) {

        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        CallInfo info = CallApi.call(this.phone + "");
        Message message = this.activity.callResultHandler.obtainMessage();
        if (info != null) {
            message.what = info.getSuccess();
            message.obj = info.getEvent();
            // orderId and fromNumber are set before sendToTarget, so the handler and later status
            // queries, which read activity.orderId, see the new values.
            this.activity.orderId = info.getMcid();
            this.activity.fromNumber = info.getCallnumber();
        } else {
            message.what = 0;
        }
        message.sendToTarget();
    }
}
