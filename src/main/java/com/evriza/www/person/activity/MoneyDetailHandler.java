package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the money records after a load: an empty list gets the empty layout, otherwise the list is
 * refilled from records.
 */
final class MoneyDetailHandler extends Handler {
	private final PersonMoneyDetail activity;

	MoneyDetailHandler(final PersonMoneyDetail activity) {
        this.activity = activity;
    }

    @Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			// A null records list leaves the visibility as it was, but the spinner is still hidden
			// and loading is still reset.
			if (this.activity.records != null) {
				if (this.activity.records.size() == 0) {
					this.activity.noMoneyLayout.setVisibility(View.VISIBLE);
					this.activity.titleLayout.setVisibility(View.GONE);
					this.activity.listView.setVisibility(View.GONE);
				} else {
					this.activity.noMoneyLayout.setVisibility(View.GONE);
					this.activity.titleLayout.setVisibility(View.VISIBLE);
					this.activity.listView.setVisibility(View.VISIBLE);
					// Cleared before the copy so that shownRecords mirrors records and is not
					// appended twice.
					this.activity.shownRecords.clear();
					this.activity.shownRecords
							.addAll(this.activity.records);
					this.activity.adapter
							.notifyDataChanged(this.activity.shownRecords);
				}
			}
        this.activity.loadingLayout.setVisibility(View.GONE);
			// the load is over: the next one appends unless a refresh sets loading again
			this.activity.loading = false;
		}
	}
}
