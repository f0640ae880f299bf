/*
 * A gift list screen. loadGifts resets to page 1, shows the loading layout and starts
 * GiftLoadTask, and GiftHandler receives the results. onCreate reads the target number from
 * key_num, sets up the pull-to-refresh list and loads at once. A pull refresh reloads from page 1,
 * while onLoadMore asks for the next page. onResume and onPause bracket the page for MobclickAgent
 * under pageName.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.FriendGiftAdapter;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class FriendGiftActivity extends Activity implements View.OnClickListener,
		PullRefreshListener {

	/*
	 * UI
	 */
	private Button returnButton;
	PullToRefreshListView giftList;
	FriendGiftAdapter giftAdapter;
	LinearLayout loadingLayout;
	private Context context;
	String targetNum;

	/*
	 * 数据相关
	 */
	boolean loading = false;
	List<GiftRecord> gifts = new ArrayList<GiftRecord>();
	int page = 1;
	int giftCount;
	/**
	 * Passed to FriendGiftAdapter's constructor and not changed in this file.
	 */
	private int pageSize = 1;
	private String pageName = "FriendGiftActivity";

	/*
	 * 加载数据/无数据的TASK
	 */
	private void loadGifts() {
		loading = true;
		// A refresh always restarts from the first page, whatever page load-more had reached.
		page = 1;
		loadingLayout.setVisibility(View.VISIBLE);
		new GiftLoadTask(this).execute();
	}

	// 接受礼物列表
	protected Handler handler = new GiftHandler(this);

	/*
	 * Listener
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_gift_list);
		context = this;
		targetNum = this.getIntent().getStringExtra("key_num");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("礼物列表");
		returnButton.setOnClickListener(this);
		giftAdapter = new FriendGiftAdapter(context, pageSize);
		giftList = (PullToRefreshListView) findViewById(R.id.gift_list);
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		giftList.setAdapter(giftAdapter);
		giftList.setPullListViewListener(this);
		giftList.setFastScrollEnabled(false);
		// Load-more starts disabled and hidden, so only pull refresh is offered at first.
		giftList.setPullLoadEnable(false);
		giftList.setPullLoadVisible(false);
		loadGifts();
	}

	@Override
	public void onLoadMore() {
		// The page rises before the task starts, for example from 1 to 2. Unlike loadGifts, this
		// does not set loading or show the loading layout.
		page++;
		new GiftLoadTask(this).execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onRefresh() {
		loadGifts();
	}

	/*
	 * 重载Resume
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same pageName.
		MobclickAgent.onPageStart(pageName);
		// The loading layout shows again only while a load is running; its handler hides it.
		if (loading)
			loadingLayout.setVisibility(View.VISIBLE);
	}
}
