/*
 * Waits one second, then requests a discharge with id 0 through RemoteApi and passes the outcome
 * to the shake activity's handler as a Message. The network call stays on the thread that runs
 * this task, and only the message reaches the handler.
 */
package com.evriza.www.activity.hall;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class DelayedDischargeTask implements Runnable {
    final ShakeAniActivity activity;

    DelayedDischargeTask(ShakeAniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000L);
            BaseResponse response = RemoteApi.reqDischarge(0);
            Message message = this.activity.handler.obtainMessage();
            if (response != null) {
                // Success is shifted up by two so that 0 stays free to mean no response; for
                // example, a success of 1 arrives as what 3.
                message.what = response.getSuccess() + 2;
                message.obj = response.getEvent();
            } else {
                message.what = 0;
            }
            message.arg1 = 2;
            message.sendToTarget();
        } catch (InterruptedException e) {
            // If the sleep is interrupted, no request is made and no message is sent, so the
            // handler never hears back.
            e.printStackTrace();
        }
    }
}
