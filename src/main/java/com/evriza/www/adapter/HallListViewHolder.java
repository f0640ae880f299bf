/*
 * Caches one hall row's views: layouts for sex and age, voice show and photos, four image views
 * and six text fields.
 */
package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one hall row.
 */
final class HallListViewHolder {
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
