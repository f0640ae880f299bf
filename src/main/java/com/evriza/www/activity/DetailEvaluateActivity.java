/*
 * Shows a pull-to-refresh list of call evaluations split across three tabs. It reloads from page
 * one whenever a tab is chosen or the list is pulled. Each tab handler sets tabIndex, installs a
 * new EvaluateAdapter and restyles the three tabs, then calls onRefresh. onRefresh goes through
 * loadData to start an EvaluateLoadTask with this activity. The loading flag and the page counter
 * are fields on this activity, and onLoadMore advances the page without resetting it. Intent
 * extras supply the number, a type and whether the list is the user's own, and only that last case
 * makes rows clickable.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.EvaluateAdapter;
import com.evriza.www.entity.RecordItem;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class DetailEvaluateActivity extends Activity implements
		View.OnClickListener, PullRefreshListener {
	private LocalActivityManager activityManager = null;

	PullToRefreshListView listView;

	EvaluateAdapter adapter;

	private EvaluateLoadTask loadTask;

	LinearLayout loadingLayout;

	List<RecordItem> items;

	TextView leftTab, centerTab, rightTab;

	Context context;

	/**
	 * Tab codes run backwards: left is 2, center is 1 and right is 0. The default of 2 matches
	 * leftTab being selected in onCreate.
	 */
	int tabIndex = 2;

	private Button returnButton;

	// 是否正在加载数据
	boolean loading = false;

	/**
	 * One-based page number. Two onLoadMore calls move it from 1 to 3, and a refresh sets it back
	 * to 1.
	 */
	int page = 1;

	String num, badText, goodText, mediumText;

	private int type;

	private boolean isSelf;

	int goodCount, mediumCount, badCount;

	private String tag = "DetailEvaluateActivity";

	Handler handler = new EvaluateHandler(this);

	/**
	 * Resets to the first page, shows the loading layout and starts a new task. Each call creates
	 * its own EvaluateLoadTask rather than reusing loadTask.
	 */
	private void loadData() {
		loading = true;
		page = 1;
		loadingLayout.setVisibility(View.VISIBLE);
		loadTask = new EvaluateLoadTask(this);
		loadTask.execute();

	}

	/**
	 * Clears the flag that loadData and onRefresh set.
	 */
	void stopLoading() {
		loading = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;

		case R.id.tx_left:
			tabIndex = 2;
			// Swapping in a new adapter before onRefresh detaches the previous tab's adapter from
			// the list.
			adapter = new EvaluateAdapter(context);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left_press);
			centerTab.setBackgroundResource(R.drawable.center);
			rightTab.setBackgroundResource(R.drawable.right);
			leftTab.setTextColor(getResources().getColorStateList(
					R.color.white));
			centerTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			rightTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			onRefresh();
			break;
		case R.id.tx_center:
			tabIndex = 1;
			adapter = new EvaluateAdapter(context);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left);
			centerTab.setBackgroundResource(R.drawable.center_press);
			rightTab.setBackgroundResource(R.drawable.right);
			leftTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			centerTab.setTextColor(getResources().getColorStateList(
					R.color.white));
			rightTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			onRefresh();
			break;
		case R.id.tx_right:
			tabIndex = 0;
			adapter = new EvaluateAdapter(context);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left);
			centerTab.setBackgroundResource(R.drawable.center);
			rightTab.setBackgroundResource(R.drawable.right_press);
			leftTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			centerTab.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			rightTab.setTextColor(getResources().getColorStateList(
					R.color.white));
			onRefresh();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_evaluate);
		context = this;

		// The true argument puts the manager in single mode, and dispatchCreate passes it the
		// saved state.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("通话评价");

		num = this.getIntent().getStringExtra("key_num");
		// Missing extras fall back to type 0 and isSelf false, so by default the rows get no click
		// listener.
		type = this.getIntent().getIntExtra("key_type", 0);
		isSelf = this.getIntent().getBooleanExtra("key_isself", false);

		leftTab = (TextView) findViewById(R.id.tx_left);
		leftTab.setSelected(true);
		centerTab = (TextView) findViewById(R.id.tx_center);
		rightTab = (TextView) findViewById(R.id.tx_right);

		listView = (PullToRefreshListView) findViewById(R.id.hall_friend_list);
		adapter = new EvaluateAdapter(context);
		adapter.setKey_isself(isSelf);
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);

		listView.setAdapter(adapter);
		listView.setPullListViewListener(this);
		listView.setFastScrollEnabled(false);
		// Load-more is disabled and hidden, which leaves pull-down refresh as the list's own
		// trigger.
		listView.setPullLoadEnable(false);
		listView.setPullLoadVisible(false);
		if (isSelf) {

			listView.setOnItemClickListener(new EvaluateItemClickListener(this));
		}

		returnButton.setOnClickListener(this);
		leftTab.setOnClickListener(this);
		centerTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		// Loads page 1 of the default tab as soon as the views are wired.
		loadData();

	}

	@Override
	public void onLoadMore() {
		// Raises the page before starting the task so that the next page is requested. It does not
		// set the loading flag.
		page++;
		new EvaluateLoadTask(this).execute();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// loadData repeats both of these assignments before it starts the task.
		loading = true;
		page = 1;
		loadData();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
