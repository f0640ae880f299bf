/*
 * Loads the meter-center user data in the background, then publishes it on the UI thread. The
 * result travels through the activity's centerUserInfo field rather than the AsyncTask return
 * value. userInfoHandler then gets what 1 on success, or what 2 when nothing came back.
 */
package com.evriza.www.activity.hall;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.activity.giftexch.GiftStaggeredFrag;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class MeterCenterLoadTask extends AsyncTask {
    final MainActivity activity;

    MeterCenterLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        this.activity.centerUserInfo = RemoteApi.reqMeterCenterData();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Message message = this.activity.userInfoHandler.obtainMessage();
        if (this.activity.centerUserInfo == null) {
            message.what = 2;
        } else {
            // The gift fragment's score view is a static field that may still be null, so it is
            // updated only when set.
            if (GiftStaggeredFrag.scoreValue != null) {
                GiftStaggeredFrag.scoreValue.setText(this.activity.centerUserInfo.getScore());
            }
            Constants.mobile = this.activity.centerUserInfo.getMobile();
            Constants.score = this.activity.centerUserInfo.getScore();
            message.what = 1;
        }
        message.sendToTarget();
    }
}
