/*
 * Loads one page of money records for the current account, choosing the page from activity.page.
 * When loading is set, the result replaces records; otherwise it is appended. Message 0 then tells
 * the handler to copy records into shownRecords. onPostExecute ends the pull-refresh and turns
 * load-more on only when at least 10 rows are shown.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class MoneyDetailLoadTask extends AsyncTask<Object, Object, Object> {
    private final PersonMoneyDetail activity;

	MoneyDetailLoadTask(final PersonMoneyDetail activity) {
        this.activity = activity;
    }

    private Void loadMoney() {
		try {
			// a refresh replaces the list, otherwise the next page is appended
			if (this.activity.loading) {
				this.activity.records = RemoteApi
						.reqPersonMoneyList(Constants.account, this.activity.page);
			} else {
				// The append path needs records to hold a list from an earlier load.
				this.activity.records
						.addAll(RemoteApi.reqPersonMoneyList(Constants.account,
										this.activity.page));
			}
			this.activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    @Override
	protected final Object doInBackground(
			final Object... params) {
		return this.loadMoney();
	}

    @Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		if (this.activity.listView != null && this.activity.adapter != null) {
			this.activity.listView.stopRefresh();
			// For example, 7 shown rows turn load-more off with 0, and 10 or more turn it on with
			// 1.
			if (this.activity.shownRecords == null
					|| this.activity.shownRecords.size() < 10) {
				this.activity.listView.setPullLoadMore(0);
			} else {
				this.activity.listView.setPullLoadMore(1);
			}

			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
