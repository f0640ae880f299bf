/*
 * Sends a discharge request for the id given at construction and reports the outcome to
 * MainActivity. It uses the same message layout as the delayed variant but skips the one-second
 * wait.
 */
package com.evriza.www.activity.hall;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class DischargeTask implements Runnable {
    final MainActivity activity;
    private final int dischargeId;

    DischargeTask(MainActivity activity, int dischargeId) {
        this.activity = activity;
        this.dischargeId = dischargeId;
    }

    @Override
    public final void run() {
        // Runs on a worker thread; only the resulting message reaches the UI through
        // callStateHandler.
        BaseResponse response = RemoteApi.reqDischarge(this.dischargeId);
        Message message = this.activity.callStateHandler.obtainMessage();
        if (response != null) {
            // A null response becomes what 0; otherwise what is success plus two, so success 0
            // gives what 2 and success 1 gives what 3.
            message.what = response.getSuccess() + 2;
            message.obj = response.getEvent();
        } else {
            message.what = 0;
        }
        message.arg1 = 2;
        message.sendToTarget();
    }
}
