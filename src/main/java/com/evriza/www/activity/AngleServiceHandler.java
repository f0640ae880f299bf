package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class AngleServiceHandler extends Handler {
    final AngleSeviceActivity activity;

    AngleServiceHandler(AngleSeviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int i = message.what;
        switch (i) {
            case 1:
                this.activity.initTopicViews();
                break;
            case 2:
                ToastUtil.showToast(this.activity.context, "网络不给力哦");
                break;
        }

    }
}
