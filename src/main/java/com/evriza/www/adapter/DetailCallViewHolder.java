/*
 * Caches the time, status and layout views of one call-result row.
 */
package com.evriza.www.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class DetailCallViewHolder {
	TextView timeText;
	TextView statusText;
	LinearLayout layout;
}
