/*
 * Loads the evaluation counts and one page of records for the selected tab in the background, then
 * updates the screen through the activity's handler. The loading flag chooses between replacing
 * the list and appending the next page. onPostExecute turns the counts into tab texts, posts
 * message 0 and sets the list's load-more state.
 */
package com.evriza.www.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.RecordItem;
import com.evriza.www.entity.UserCounts;
import com.evriza.www.net.EvaluateApi;
import com.evriza.www.net.GiftApi;
import com.evriza.yy.R;

import java.util.List;

final class EvaluateLoadTask extends AsyncTask<Object, Void, UserCounts> {

	final DetailEvaluateActivity activity;

	EvaluateLoadTask(DetailEvaluateActivity detailEvaluateActivity) {
		this.activity = detailEvaluateActivity;
	}

	private UserCounts loadData() {
		try {
			// Indices 0, 1 and 2 of the returned count list are taken as the good, medium and bad
			// totals, which onPostExecute later compares with the list size.
			activity.goodCount = GiftApi.reqEvalNum(activity.num).get(0);
			activity.mediumCount = GiftApi.reqEvalNum(activity.num).get(1);
			activity.badCount = GiftApi.reqEvalNum(activity.num).get(2);
			if (activity.tabIndex == 2) {
				// When loading is set, the fetched page replaces items outright. Otherwise the
				// page is appended, and an empty page posts message 4 instead of changing the
				// list.
				if (activity.loading) {
					activity.items = EvaluateApi.detailEvaluateInfoReq(
							activity.num + "", activity.tabIndex + "",
							activity.page);
				} else {
					List<RecordItem> loadItems = EvaluateApi
							.detailEvaluateInfoReq(activity.num + "",
									activity.tabIndex + "", activity.page);
					if (loadItems.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.items.addAll(loadItems);
					}
				}
			} else if (activity.tabIndex == 1) {
					if (activity.loading) {
					activity.items =EvaluateApi.detailEvaluateInfoReq(activity.num+"", activity.tabIndex +"",
							activity.page);
				} else {
					List<RecordItem> loadItems = EvaluateApi.detailEvaluateInfoReq(activity.num+"", activity.tabIndex+"", activity.page);
					if (loadItems.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.items.addAll(loadItems);
					}
				}
			} else if (activity.tabIndex == 0) {
					if (activity.loading) {
				activity.items =EvaluateApi.detailEvaluateInfoReq(activity.num+"", activity.tabIndex +"",
							activity.page);
				} else {
					List<RecordItem> loadItems = EvaluateApi.detailEvaluateInfoReq(activity.num+"", activity.tabIndex+"", activity.page);
					if (loadItems.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.items.addAll(loadItems);
					}
				}
			}
			// Message 2 is posted after either branch, even after message 4, so the list is
			// redrawn when nothing was added. An exception skips it and is only printed.
			activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final UserCounts doInBackground(Object... params) {
		return loadData();
	}

	@Override
	protected final void onPostExecute(UserCounts result) {
		activity.goodText = String.format(
				activity.context.getString(R.string.goodEval),
				activity.goodCount);
		activity.mediumText = String.format(
				activity.context.getString(R.string.mediumEval),
				activity.mediumCount);
		activity.badText = String.format(
				activity.context.getString(R.string.badEval), activity.badCount);
		activity.handler.sendEmptyMessage(0);
		if (activity.listView != null && activity.adapter != null) {
			activity.listView.stopRefresh();
			// Tab 2 is measured against goodCount, 1 against mediumCount and 0 against badCount.
			// Example: 10 items out of 20 good evaluations gives 10 < 20 and mode 1, allowing
			// another pull; at 20 items tab 2 sets mode 2.
			if (activity.tabIndex == 2) {
				if (activity.items != null
						&& activity.items.size() < activity.goodCount) {
					activity.listView.setPullLoadMore(1);
				} else {
					activity.listView.setPullLoadMore(2);
				}

			} else if (activity.tabIndex == 1) {
				if (activity.items != null && activity.items.size() < activity.mediumCount) {
					activity.listView.setPullLoadMore(1);
				} else {
					activity.listView.setPullLoadMore(3);
				}
			} else if (activity.tabIndex == 0) {
				if (activity.items != null && activity.items.size() < activity.badCount) {
					activity.listView.setPullLoadMore(1);
				} else {
					activity.listView.setPullLoadMore(4);
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
