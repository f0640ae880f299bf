package com.evriza.www.adapter;

import android.widget.TextView;

/**
 * Cached nick and number views of one reward row, kept as the row's tag.
 */
public final class RewardHolder {
	final PanicBuyingAdapter adapter;
	TextView nickView;
	TextView numView;

	public RewardHolder(PanicBuyingAdapter adapter) {
		this.adapter = adapter;
	}

}
