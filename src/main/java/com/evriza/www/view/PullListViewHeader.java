package com.evriza.www.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evriza.yy.R;

/**
 * Header of the pull lists. It is as high as it is pulled (0 at rest) and shows the bottom of its
 * content (listview_header_content); the state picks the hint: 0 pull, 1 release, 2 refreshing.
 */
public class PullListViewHeader extends LinearLayout {
	/**
	 * Indexed by the state: only 0 to 2 are valid.
	 */
	private static final int[] HINTS = { R.string.pull_list_header_pull,
			R.string.pull_list_header_release, R.string.pull_list_header_refreshing };

	private final View container;
	private final TextView hintView;
	private final ProgressBar progressBar;

	public PullListViewHeader(Context context) {
		super(context);
		// Inflated without a parent, so the layout's root params are dropped; addView gives it
		// height 0, the header's rest state.
		container = LayoutInflater.from(context).inflate(R.layout.pull_list_header, null);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		hintView = (TextView) findViewById(R.id.pull_list_header_hint);
		progressBar = (ProgressBar) findViewById(R.id.pull_list_header_progress);
		setState(0);
	}

	public void setState(int state) {
		hintView.setText(HINTS[state]);
		// INVISIBLE keeps the bar's room, so the hint doesn't shift when refreshing starts.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
	}

	public void setVisiableHeight(int height) {
		LayoutParams params = (LayoutParams) container.getLayoutParams();
		// Negative heights from an upward drag clamp to 0, which hides the header.
		params.height = Math.max(0, height);
		container.setLayoutParams(params);
	}

	public int getVisiableHeight() {
		// Reads the height that was set, not the measured one, so it is right before the next
		// layout.
		return container.getLayoutParams().height;
	}
}
