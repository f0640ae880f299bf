/*
 * Fetches one page of call records in the background, using the call list when recordType is 1 and
 * the answer list otherwise, and tells the activity's handler to show them. While the activity's
 * loading flag is set the page replaces the records; otherwise it is appended, and an empty page
 * posts message 4. Once the task is done, the list view stops refreshing and load-more stays on
 * only when at least 10 records are shown.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.CallDetail;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

import java.util.List;

final class PersonCallRecordsLoadTask extends AsyncTask {

	PersonCallRecordsLoadTask(
			PersonCallRecordsActivity callRecordsActivity) {
		 activity = callRecordsActivity;
	}
	
	final PersonCallRecordsActivity activity;

	private Void loadCallRecords() {
		try {
			if (activity.recordType == 1) {
				if (activity.loading) {
					activity.records = RemoteApi.reqCallList(Constants.account,
							activity.page);
				} else {
					List<CallDetail> callDetails = RemoteApi.reqCallList(
							Constants.account, activity.page);
					// An empty later page leaves the records unchanged and still reaches message 0
					// below.
					if (callDetails.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.records.addAll(callDetails);
					}
				}
			} else {
				if (activity.loading) {
					activity.records = RemoteApi.reqCallAnswerList(
							Constants.account, activity.page);
				} else {
					List<CallDetail> callDetails = RemoteApi
							.reqCallAnswerList(Constants.account, activity.page);
					if (callDetails.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.records.addAll(callDetails);
					}
				}
			}
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected final  Object doInBackground(Object[] params) {
		return loadCallRecords();
	}

	@Override
	protected final  void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (activity.listView != null && activity.adapter != null) {
			activity.listView.stopRefresh();
			// The threshold of 10 means 10 shown rows keep load-more on, while 9 turn it off.
			if (activity.shownRecords != null
					&& activity.shownRecords.size() >= 10) {
				activity.listView
						.setPullLoadMore(1);
			} else {
				activity.listView.setPullLoadMore(0);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}

}
