package com.evriza.www.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row's child views so findViewById runs only on inflate; the adapter field is never
 * read here.
 */
final class GiftViewHolder {
	final GiftAdapter adapter;

	GiftViewHolder(GiftAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView image;
	
	TextView score;
	TextView price;
	
	TextView name;
	
	Button exchangeButton;
	
	ImageView stateImage;
	
	TextView startTime;
}
