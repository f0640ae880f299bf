/*
 * Caches the text view and line view of one tag row.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

public final class VoiceTagViewHolder {
	TextView tagText;
	View tagLine;
	
	
}
