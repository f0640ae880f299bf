/*
 * Handles messages for AngleSeviceActivity on the thread that created this Handler. A what of 1
 * rebuilds the topic views, 2 shows a weak-network toast, and any other code is ignored.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class AngleServiceLoadHandler extends Handler {
    /**
     * Kept so that handleMessage can call back into the activity's views and context.
     */
    final AngleSeviceActivity activity;

    AngleServiceLoadHandler(AngleSeviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.activity.initTopicViews();
                break;
            case 2:
                ToastUtil.showToast(this.activity.context, "网络不给力哦");
                break;
        }

    }
}
