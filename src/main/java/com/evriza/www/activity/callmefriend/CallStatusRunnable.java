/*
 * Performs one status query on a worker thread for the call whose orderId the activity holds, and
 * returns the outcome to the activity's statusHandler as a message. For result code 3 it also
 * copies the call duration into the activity's callTime.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Message;

import com.evriza.www.net.CallApi;
import com.evriza.www.entity.CallResult;
import com.evriza.www.entity.Constants;

/**
 * Queries the call status for orderId and posts the result code to statusHandler, or -1 when
 * nothing comes back.
 */
final class CallStatusRunnable implements Runnable {
    final DetailCallActivity activity;

    CallStatusRunnable(DetailCallActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        CallResult res = CallApi.getCallStatus(Constants.account + "", this.activity.orderId);
        Message message = this.activity.statusHandler.obtainMessage();
        if (res != null) {
            message.what = res.getResult();
            message.obj = res.getMsg();
            // callTime is written before sendToTarget, so the handler that receives code 3 can
            // already read the new value.
            if (res.getResult() == 3) {
                this.activity.callTime = res.getCalltime();
            }
        } else {
            message.what = -1;
        }
        message.sendToTarget();
    }
}
