/*
 * Redraws the picker on this handler's thread when a message with what equal to 1 arrives;
 * ScrollEndRunnable sends these after each step, and other codes are ignored.
 */
package com.evriza.www.view;

import android.os.Handler;
import android.os.Message;

final class PickerHandler extends Handler {
    final ScrollerNumberPicker picker;

    PickerHandler(ScrollerNumberPicker scrollerNumberPicker) {
        this.picker = scrollerNumberPicker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                picker.invalidate();
                break;
        }
    }
}
