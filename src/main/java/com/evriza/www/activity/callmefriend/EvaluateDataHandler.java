/*
 * Hides the loading layout on every message. Code 1 builds the topic and impression adapters from
 * the lists the activity already holds and attaches them to their grids; code 2 shows a no-data
 * toast.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.adapter.ImpressTagAdapter;
import com.evriza.www.adapter.ImpressionAdapter;
import com.evriza.www.util.ToastUtil;

final class EvaluateDataHandler extends Handler {
    final DetailCallEvaluateActivity activity;

    EvaluateDataHandler(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // This runs before the switch, so a message whose code matches no case still hides the
        // loading view.
        this.activity.loadingLayout.setVisibility(View.GONE);
        switch (message.what) {
            case 1:
                // The adapters are created only here. The item-click listeners call
                // notifyDataSetChanged on topicAdapter and impressionAdapter, so they expect this
                // branch to have run first.
                this.activity.topicAdapter = new ImpressTagAdapter(this.activity.context, this.activity.topics, this.activity.topicMap, "");
                this.activity.topicGrid.setAdapter(this.activity.topicAdapter);

                this.activity.impressionAdapter = new ImpressionAdapter(this.activity.context, this.activity.impressions);
                this.activity.impressionGrid.setAdapter(this.activity.impressionAdapter);
                break;
            case 2:
                ToastUtil.showToast(this.activity.context, "暂无数据！");
                break;
        }
    }
}
