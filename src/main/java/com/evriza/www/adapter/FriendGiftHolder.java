/*
 * Holds plain package-private view references and has no behavior of its own; each field stays
 * null until the owning adapter assigns it.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one FriendGiftAdapter row.
 */
final class FriendGiftHolder {
	View lineView;
	ImageView portraitView;
	TextView sendNameView;
	TextView giftMeView;
	TextView inOrOutView;
	TextView giftNameView;
	TextView giftDescView;
	TextView giftDateView;
	Button extraView;
}
