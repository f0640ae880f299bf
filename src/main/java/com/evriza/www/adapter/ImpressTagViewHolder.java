/*
 * Caches the text, column line and divider of one tag cell.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

final class ImpressTagViewHolder {
	TextView tagText;
	View tagLine;
	View divider;
}
