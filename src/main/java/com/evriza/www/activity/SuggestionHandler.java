/*
 * Shows a suggestion submission's outcome on the UI thread. A what of 1 confirms and clears the
 * input. Any other what shows the event text in obj, or a fixed failure text when obj is null or
 * empty.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.ToastUtil;

final class SuggestionHandler extends Handler {
    final SuggestionActivity activity;

    SuggestionHandler(SuggestionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            ToastUtil.showToast(activity.context, "提交成功！");
            activity.suggestionEdit.setText("");
            break;
        default:
            // The cast needs obj to be a String or null. A submission with no response leaves obj
            // unset, so the fallback text shows.
            String event = (String) msg.obj;
            if (!TextUtils.isEmpty(event))
                ToastUtil.showToast(activity.context, event);
            else
                ToastUtil.showToast(activity.context, "失败！");
            break;
        }
    }
}
