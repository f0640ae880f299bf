/*
 * Holds one tag cell's name text, bottom divider and right divider.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

final class FindFriendTagViewHolder {
	TextView nameText;
	
	View divider;
	View tagDivider;
}
