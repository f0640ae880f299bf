/*
 * Fetches the impression and topic lists on a background thread and stores them straight into the
 * activity's fields. Once the task ends, it posts code 1 to dataHandler if both lists arrived, or
 * code 2 if either is null.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.net.EvaluateApi;

public final class EvaluateDataTask extends AsyncTask {
    final DetailCallEvaluateActivity activity;

    public EvaluateDataTask(DetailCallEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        this.activity.impressions = EvaluateApi.getImpression();
        this.activity.topics = EvaluateApi.getTopic();
        // This empty message 0 is sent from the worker thread before onPostExecute posts code 1 or
        // 2.
        this.activity.dataHandler.sendEmptyMessage(0);
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Message message = this.activity.dataHandler.obtainMessage();
        // Both lists must be non-null for code 1. An empty but non-null list still counts as data.
        if ((this.activity.impressions != null) && (this.activity.topics != null))
            message.what = 1;
        else {
            message.what = 2;
        }
        message.sendToTarget();
    }
}
