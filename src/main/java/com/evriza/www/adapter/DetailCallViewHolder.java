package com.evriza.www.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one call record row.
 */
final class DetailCallViewHolder {
	final DetailCallAdapter adapter;
	TextView timeText;
	TextView statusText;
	LinearLayout layout;

	DetailCallViewHolder(DetailCallAdapter adapter) {
		this.adapter = adapter;
	}
}
