/*
 * Handles the result of submitting an evaluation on the thread of its looper. Code 1 shows a
 * success toast and finishes the activity. Any other code shows the event text, or a generic
 * failure toast when there is none.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class EvaluateResultHandler extends Handler {
    final DetailCallEvaluateActivity activity;

    EvaluateResultHandler(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The progress dialog is cancelled before the switch, so it closes on both success and
        // failure.
        DialogUtil.cancelDialog(this.activity.dialog);
        switch (message.what) {
            case 1:
                ToastUtil.showToast(this.activity.context, "成功！");
                this.activity.finish();
                break;
            default:
                // obj may be null or empty; TextUtils.isEmpty covers both before the fixed failure
                // text is used.
                String event = (String) message.obj;
                if (!TextUtils.isEmpty(event))
                    ToastUtil.showToast(this.activity.context, event);
                else {
                    ToastUtil.showToast(this.activity.context, "失败！");
                }
                break;
        }
    }
}
