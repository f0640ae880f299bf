package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the views of one call record row.
 */
final class CallListViewHolder {
	final CallListAdapter adapter;
	TextView objText;
	TextView totalTimeText;
	TextView timeText;
	TextView moneyText;
	View line;
	TextView evalText;

	CallListViewHolder(CallListAdapter adapter) {
		this.adapter = adapter;
	}
}
