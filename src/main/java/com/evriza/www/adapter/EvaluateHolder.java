/*
 * Caches the four text views of one evaluation row so recycled rows skip findViewById.
 */
package com.evriza.www.adapter;

import android.widget.TextView;

/**
 * 评价Holder
 */
final class EvaluateHolder {
	
	TextView nickView;
	TextView timeView;
	TextView chatTitleView;
	TextView impressionView ;
	
}
