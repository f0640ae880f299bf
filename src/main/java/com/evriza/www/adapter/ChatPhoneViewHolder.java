/*
 * Caches the views of one time-slot row, kept in its tag.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChatPhoneViewHolder {
	RelativeLayout layout;
	TextView weekText;
	TextView timeText;
	View divider;
	TextView arrowView;
}
