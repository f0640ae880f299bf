package com.evriza.www.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one row, tied to the FriendGiftAdapter that created it.
 */
final class RecordHolder {
	final FriendGiftAdapter adapter;
	View rootView;
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	TextView infoView;
	TextView priceView;
	TextView timeView;
	Button actionButton;

	RecordHolder(FriendGiftAdapter adapter){
		this.adapter = adapter;
	}
}
