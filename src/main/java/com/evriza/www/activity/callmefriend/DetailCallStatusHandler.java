/*
 * Turns each polled call-status code into entries in the activity's callRecords list, the
 * needEvaluate flag and timer control. Codes 1 to 5 are each recorded. Codes 2 and 3 set
 * needEvaluate; codes 4, 5 and 0 clear it. Codes 3, 4, 5 and 0 stop the timer, and code 0 adds no
 * record. A code that matches no case, such as -1, changes nothing, but the adapter is still
 * refreshed.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.entity.CallResult;
import com.evriza.www.util.ToastUtil;

final class DetailCallStatusHandler extends Handler {
    final DetailCallActivity activity;

    DetailCallStatusHandler(DetailCallActivity activity) {

        this.activity = activity;
    }

    /**
     * Removes the first existing record with the same result code and then appends the new one, so
     * a repeated code moves to the end with a fresh time string. For example, the list [1, 2]
     * followed by code 1 becomes [2, 1].
     */
    private void saveCallResult(int result, String event) {
        CallResult bean = new CallResult(result, ToastUtil.getFormatCallTimeStr(), event);
        for (int i = 0; i < this.activity.callRecords.size(); i++) {
            if (this.activity.callRecords.get(i).getResult() == result) {
                this.activity.callRecords.remove(i);
                break;
            }
        }
        this.activity.callRecords.add(bean);
    }

    @Override
    public void handleMessage(Message msg) {
        String event = (String) msg.obj;
        switch (msg.what) {
            case 1:
                saveCallResult(1, event);
                break;
            case 2:
                saveCallResult(2, event);
                this.activity.needEvaluate = true;
                break;
            // Status 3 ends the call: the timer is stopped and the screen is replaced by the
            // evaluation.
            case 3:
                saveCallResult(3, event);
                this.activity.needEvaluate = true;
                ToastUtil.showToast(this.activity.context, "通话结束");
                this.activity.stopTimer();
                this.activity.intentToEvaluate();
                break;
            case 4:
                saveCallResult(4, event);
                this.activity.needEvaluate = false;
                this.activity.stopTimer();
                break;
            case 5:
                saveCallResult(5, event);
                this.activity.needEvaluate = false;
                this.activity.stopTimer();
                break;
            // Code 0 ends polling and clears needEvaluate without logging a record.
            case 0:
                this.activity.needEvaluate = false;
                this.activity.stopTimer();
                break;
        }
        // This runs after every branch, including codes that match no case, so the list view is
        // redrawn on each poll once both the adapter and the list exist.
        if (this.activity.callStatusAdapter != null && this.activity.callRecords != null) {
            this.activity.callStatusAdapter.notifyDataChanged(this.activity.callRecords);
        }
    }
}
