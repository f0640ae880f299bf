package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one send-gift cell.
 */
final class SendGiftViewHolder {
	RelativeLayout container;
	ImageView picture;
	TextView nameText;
	TextView valueText;
	TextView changeScoreText;
}
