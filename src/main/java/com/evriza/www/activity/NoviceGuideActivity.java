/*
 * Tutorial screen of swipeable pages with indicator points, a title and a back button that
 * finishes the activity. Swipes reach OnViewChange, which keeps one point disabled to mark the
 * visible page, and onPause and onResume time the page by name in the analytics agent.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.shake.ViewChangeListener;
import com.evriza.www.util.MyScrollLayout;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * （新手教程）
 */
public class NoviceGuideActivity extends Activity implements View.OnClickListener,
		ViewChangeListener {

	private Button backButton;
	private MyScrollLayout scrollLayout;
	private ImageView[] pointImages;
	private int pageCount;
	private int currentPage;

	/**
	 * Name reported to onPageStart and onPageEnd.
	 */
	private String pageName = "NoviceGuideActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novice_guide);
		backButton = (Button) findViewById(R.id.registerBack);
		TextView titleText = (TextView) findViewById(R.id.titleTxt);
		titleText.setText("新手教程");
		
		scrollLayout = (MyScrollLayout) findViewById(R.id.scrollLayout);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.scroll_point_layout);

		// Requires one ImageView child in the point layout per scroll page, in matching order.
		pageCount = scrollLayout.getChildCount();
		pointImages = new ImageView[pageCount];

		for (int i = 0; i < pageCount; i++) {
			pointImages[i] = (ImageView) linearLayout.getChildAt(i);
			pointImages[i].setEnabled(true);
			pointImages[i].setOnClickListener(this);
			pointImages[i].setTag(i);
		}

		currentPage = 0;
		// The first page starts as current, so its point alone is disabled.
		pointImages[currentPage].setEnabled(false);
		scrollLayout.SetOnViewChangeListener(this);
		backButton.setOnClickListener(NoviceGuideActivity.this);

	}

	/**
	 * 改变页码
	 */
	@Override
	public void OnViewChange(int viewIndex) {
		// Out-of-range indexes are dropped; a change re-enables the old point and disables the new
		// one, e.g. moving from 1 to 0 enables point 1 and disables point 0.
		if (viewIndex < 0 || viewIndex > pageCount - 1)
			return;
		if (currentPage != viewIndex) {
			pointImages[currentPage].setEnabled(true);
			pointImages[viewIndex].setEnabled(false);
			currentPage = viewIndex;
		}
	}

	/**
	 * 绑定事件
	 */
	@Override
	public void onClick(View v) {
		// Only the back button has a case here; other clicks, including the indicator points, fall
		// to default.
		switch (v.getId()) {
		case R.id.registerBack:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

}
