package com.evriza.www.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one blocked-user row.
 */
public final class BadManViewHolder {
	final BadManAdapter adapter;
	TextView nickText;
	TextView numText;
	ImageView avatar;
	Button removeButton;

	public BadManViewHolder(BadManAdapter adapter) {
		this.adapter = adapter;
	}
}
