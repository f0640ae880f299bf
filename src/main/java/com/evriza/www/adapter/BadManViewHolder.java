/*
 * Caches the four views of one list row, kept in the row's tag.
 */
package com.evriza.www.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class BadManViewHolder {
	TextView nickText;
	TextView numText;
	ImageView avatar;
	Button removeButton;
}
