package com.evriza.www.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one row, tied to the FriendGiftAdapter that created it.
 */
final class FriendGiftHolder {
	final FriendGiftAdapter adapter;
	View lineView;
	ImageView portraitView;
	TextView sendNameView;
	TextView giftMeView;
	TextView inOrOutView;
	TextView giftNameView;
	TextView giftDescView;
	TextView giftDateView;
	Button extraView;

	FriendGiftHolder(FriendGiftAdapter adapter){
		this.adapter = adapter;
	}
}
