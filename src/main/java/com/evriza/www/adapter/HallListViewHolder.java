package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one hall row; the adapter field is never read here.
 */
final class HallListViewHolder {
	final HallListAdapter adapter;

	HallListViewHolder(HallListAdapter adapter) {
		this.adapter = adapter;
	}

	RelativeLayout sexAgeLayout;
	RelativeLayout voiceShowLayout;
	RelativeLayout photoLayout;
	ImageView portrait;
	
	ImageView sexIcon;
	ImageView phoneIcon;
	ImageView vipIcon;
	
	TextView nameText;
	TextView  numText;
	TextView  ageText;
	TextView  tagText;

	TextView voiceShowText;
	TextView photoCount;
}
