/*
 * Holds the row views for one call record, stored in the row's tag.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

final class CallListViewHolder {
	TextView objText;
	TextView totalTimeText;
	TextView timeText;
	TextView moneyText;
	View line;
	TextView evalText;
}
