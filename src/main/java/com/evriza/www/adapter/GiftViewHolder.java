package com.evriza.www.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row's child views so findViewById runs only on inflate.
 */
final class GiftViewHolder {
	ImageView image;
	
	TextView score;
	TextView price;
	
	TextView name;
	
	Button exchangeButton;
	
	ImageView stateImage;
	
	TextView startTime;
}
