package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

final class FindFriendTagViewHolder {
	final FindFriendTagAdapter adapter;

	FindFriendTagViewHolder(FindFriendTagAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameText;
	
	View divider;
	View tagDivider;
}
