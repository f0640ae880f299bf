/*
 * Reacts to the outcome of a call attempt on the thread of its looper. It first shows the
 * activity's fromNumber, then treats code 1 as success and restarts the activity's timer. Any
 * other code shows the event text or a generic failure toast.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.ToastUtil;

final class DetailCallResultHandler extends Handler {
    final DetailCallActivity activity;

    DetailCallResultHandler(DetailCallActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This runs before the switch, so the number label is refreshed whether the attempt
        // succeeded or not.
        this.activity.fromNumberText.setText(this.activity.fromNumber);
        switch (msg.what) {
            case 1:
                ToastUtil.showToast(this.activity.context, "呼叫成功");
                this.activity.restartTimer();
                break;
            default:
                // obj can be null when the sender set only what, so TextUtils.isEmpty catches both
                // null and "" before the fixed failure text is used.
                String event = (String) msg.obj;
                if (!TextUtils.isEmpty(event))
                    ToastUtil.showToast(this.activity.context, event);
                else {
                    ToastUtil.showToast(this.activity.context, "失败！");
                }
                break;
        }
    }
}
