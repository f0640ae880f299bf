/*
 * Turns a discharge outcome message into the shake activity's exit. It builds an intent whose
 * setVisible_shakeLayout extra encodes the outcome, then either opens the user guide or returns
 * that intent as the activity result. In both cases it finishes the activity.
 */
package com.evriza.www.activity.hall;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evriza.www.activity.UserGuideActivity;

final class ShakeResultHandler extends Handler {
    final ShakeAniActivity activity;

    ShakeResultHandler(ShakeAniActivity shakeAniActivity) {
        this.activity = shakeAniActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        Intent intent = new Intent();
        switch (message.what) {
            // what 3, which is a success of 1 under the plus-two scheme, maps to 2; every other
            // value, including 0 for no response, maps to 3.
            case 3:
                intent.putExtra("setVisible_shakeLayout", 2);
                break;
            default:
                intent.putExtra("setVisible_shakeLayout", 3);
                break;
        }
        if (!this.activity.preferences.contains("FIRST")) {
            intent.setClass(this.activity.context, UserGuideActivity.class);
            this.activity.startActivity(intent);
        } else {
            this.activity.setResult(1, intent);
            // The class is set on the returned intent after setResult; MainActivity reads only its extra.
            intent.setClass(this.activity, CallMe.class);
        }
        this.activity.finish();
    }
}
