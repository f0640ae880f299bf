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

    MeterCenterLoadTask(MainActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(Object... paramArgs) {
        // Runs off the UI thread; a null result is reported in onPostExecute.
        this.activity.otherUserInfo = RemoteApi.reqMeterCenterData();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // onPostExecute runs on the UI thread, so the text view can be touched here.
        Message message = this.activity.dischargeHandler.obtainMessage();
        if (this.activity.otherUserInfo == null) {
            message.what = 2;
        } else {
            // The static view is null unless the gift fragment has been created.
            if (GiftStaggeredFrag.scoreValue != null) {
                GiftStaggeredFrag.scoreValue.setText(this.activity.otherUserInfo.getScore());
            }
            Constants.mobile = this.activity.otherUserInfo.getMobile();
            Constants.score = this.activity.otherUserInfo.getScore();
            // 1 reports loaded data, 2 a failed request.
            message.what = 1;
        }
        message.sendToTarget();
    }
}
