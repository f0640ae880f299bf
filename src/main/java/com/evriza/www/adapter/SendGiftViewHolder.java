package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one send-gift cell; the adapter field is never read here.
 */
final class SendGiftViewHolder {
	final SendGiftAdapter adapter;

	SendGiftViewHolder(SendGiftAdapter adapter) {
		this.adapter = adapter;
	}

	RelativeLayout container;
	ImageView picture;
	TextView nameText;
	TextView valueText;
	TextView changeScoreText;
}
