package com.evriza.www.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evriza.yy.R;

/**
 * Footer of the pull lists: its content (la_pro_lading) rises by the bottom margin it is pulled
 * up by; the state picks the hint: 0 more, 1 release, 2 loading, 3 no more.
 */
public class PullListViewFooter extends LinearLayout {
	/**
	 * Indexed by the state, so setState takes only 0 to 3; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] HINTS = { R.string.pull_list_footer_more,
			R.string.pull_list_footer_release, R.string.pull_list_footer_loading,
			R.string.pull_list_footer_no_more };

	private final View content;
	private final TextView hintView;
	private final ProgressBar progressBar;

	public PullListViewFooter(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pull_list_footer, this);
		content = findViewById(R.id.la_pro_lading);
		hintView = (TextView) findViewById(R.id.pull_list_footer_hint);
		progressBar = (ProgressBar) findViewById(R.id.pull_list_footer_progress);
		setState(0);
	}

	public void setState(int state) {
		hintView.setText(HINTS[state]);
		// The progress bar shows only while loading (2); GONE gives its room to the hint.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
	}

	public void setBottomMargin(int height) {
		// The content's parent must give it LinearLayout params, or this cast fails.
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		// Negative heights clamp to 0, so the content never drops below its rest place.
		params.bottomMargin = Math.max(0, height);
		content.setLayoutParams(params);
	}

	public int getBottomMargin() {
		return ((LayoutParams) content.getLayoutParams()).bottomMargin;
	}
}
