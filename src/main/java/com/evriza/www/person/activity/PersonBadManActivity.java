/*
 * Shows the blacklist in a pull-to-refresh list whose rows come from BadManAdapter. onCreate
 * builds the list with pull-to-load disabled and hidden, then starts BadManLoadTask.
 * Pull-to-refresh goes back to page 1 and reloads, while load-more moves to the next page. Leaving
 * by the back key or the return button reports the blacklist size to the caller as result code 8.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.adapter.BadManAdapter;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 黑名单
 * */
public class PersonBadManActivity extends Activity implements View.OnClickListener,
		PullRefreshListener {
	private Button returnButton;
	PullToRefreshListView badManListView;
	BadManAdapter badManAdapter;
	LinearLayout loadingLayout;
	RelativeLayout emptyLayout;
	List<UserProfile> badManList;
	List<UserProfile> shownBadMen = null;
	private BadManLoadTask loadTask;
	/**
	 * Starts true, so the first load counts as a refresh; onRefresh sets it again.
	 */
	boolean isRefreshing = true;
	/**
	 * Page index starting at 1; onRefresh resets it and onLoadMore advances it before loading.
	 */
	int pageNumber = 1;
	/**
	 * Starts at -1, outside any row index.
	 */
	int selectedIndex = -1;
	private String pageName = "PersonBadManActivity";
	protected Handler messageHandler = new BadManHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.person_bad_man);
		returnButton = (Button) this.findViewById(R.id.btn_return);

		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) this.findViewById(R.id.title_tx);
		title.setText("黑名单");

		badManListView = (PullToRefreshListView) findViewById(R.id.badManList);
		badManListView.setPullListViewListener(this);
		badManListView.setFastScrollEnabled(false);
		badManListView.setPullLoadEnable(false);
		badManListView.setPullLoadVisible(false);
		shownBadMen = new ArrayList<UserProfile>();
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_nodata_layout);
		returnButton.setOnClickListener(this);
		badManAdapter = new BadManAdapter(this, this);
		badManListView.setAdapter(badManAdapter);
		badManListView.setOnItemClickListener(new BadManItemClickListener(this));
		loadBadMen();

	}

	/**
	 * Each call starts a fresh BadManLoadTask and stores it in loadTask, replacing the reference
	 * to any earlier one.
	 */
	private void loadBadMen() {
		loadTask = new BadManLoadTask(this);
		loadTask.execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set only once badManList has been assigned, otherwise the caller gets no
		// key_badman extra; with 3 listed users key_badman is 3. finish runs either way, before
		// the key is passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (badManList != null) {
				setResult(8, new Intent().putExtra("key_badman", badManList.size()));
			}
			PersonBadManActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_return:
			// Same result as the back key, so both exits report the size the same way.
			if (badManList != null) {
				setResult(8, new Intent().putExtra("key_badman",
						badManList.size()));
			}
			PersonBadManActivity.this.finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		// Resetting to page 1 together with isRefreshing marks this load as a fresh first page.
		pageNumber = 1;
		loadBadMen();
	}

	@Override
	public void onLoadMore() {
		// Advances pageNumber by one before loading, for example from 1 to 2, and leaves
		// isRefreshing unchanged.
		pageNumber++;
		loadBadMen();
	}
}
