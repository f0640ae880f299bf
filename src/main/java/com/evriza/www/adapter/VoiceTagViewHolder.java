package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the views of one voice tag row.
 */
public final class VoiceTagViewHolder {
	final VoiceTagAdapter adapter;
	TextView tagText;
	View tagLine;

	public VoiceTagViewHolder(VoiceTagAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
