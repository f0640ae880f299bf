/*
 * Applies the call-record load task's results on the handler's thread.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class PersonCallRecordsHandler extends Handler {
	final PersonCallRecordsActivity activity;

	PersonCallRecordsHandler(PersonCallRecordsActivity callRecordsActivity) {
		activity = callRecordsActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// what 0 copies the loaded records into the shown list and hides the spinner, even when no
		// records came. what 4 follows an empty extra page and turns load-more off.
		if (msg.what == 0) {
			if (activity.records != null) {
				activity.shownRecords.clear();
				activity.shownRecords.addAll(activity.records);
				activity.adapter.notifyDataChanged(activity.shownRecords);
			}
			activity.loadingLayout.setVisibility(View.GONE);
			// With loading false, the load task appends its next page instead of replacing the
			// records.
			activity.loading = false;
		}else if(msg.what == 4){
			activity.listView.setPullLoadMore(0);
			ToastUtil.showToast(activity.context,"暂无更多内容");

		}

		return;
	}
}
