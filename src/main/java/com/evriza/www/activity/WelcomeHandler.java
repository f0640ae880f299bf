/*
 * Runs on the welcome activity's main thread, since the activity creates it during construction.
 * On what 1 it starts a LoginCheckTask for the activity, and it ignores every other code.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                new LoginCheckTask(this.activity).execute();
                break;
        }

    }
}
