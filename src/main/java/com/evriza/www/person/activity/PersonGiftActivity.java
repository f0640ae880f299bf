/*
 * Lists gifts in two tabs: giftType 1 shows received gifts and 2 shows sent gifts. Each tab title
 * comes from a string resource formatted with inCount or outCount. Tapping a tab swaps in a new
 * FriendGiftAdapter for that type and reloads page 1. onCreate starts the first list load. Each
 * onResume starts a new PersonGiftCountLoadTask and shows the loading view again if the list is
 * still loading. Item taps go to PersonGiftItemClickListener. loading, page, gifts and shownGifts
 * are package-visible fields that the tasks and handler, which receive this activity, can reach.
 */
package com.evriza.www.person.activity;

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

public class PersonGiftActivity extends Activity implements View.OnClickListener,PullRefreshListener{

	private Button returnButton;
	PullToRefreshListView listView;
	FriendGiftAdapter adapter;
	Context context;
	TextView leftTab,rightTab;
	// 1: 收到的礼物, 2: 送出的礼物
	int giftType = 1;
	LinearLayout loadingLayout;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_left:
			giftType = 1;
			// A fresh adapter for the chosen type replaces the old one before the reload. The same
			// steps are repeated for giftType 2 in the right-tab case.
			adapter = new FriendGiftAdapter(context, giftType);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left_press);
			rightTab.setBackgroundResource(R.drawable.right);
			leftTab.setTextColor(getResources().getColorStateList(R.color.white));
			rightTab.setTextColor(getResources().getColorStateList(R.color.gray_def));
			// onRefresh goes through loadData, so switching tabs resets page to 1 and shows the
			// loading view.
			onRefresh();
			break;
		case R.id.tx_right:
			giftType = 2;
			adapter = new FriendGiftAdapter(context, giftType);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left);
			rightTab.setBackgroundResource(R.drawable.right_press);
			leftTab.setTextColor(getResources().getColorStateList(R.color.gray_def));
			rightTab.setTextColor(getResources().getColorStateList(R.color.white));
			onRefresh();
			break;
		case R.id.btn_return:
			finish();
			break;
		}
	}
	/**
	 * loading is set to true by loadData. onResume reads it to decide whether to show the loading
	 * view again.
	 */
	boolean loading=false;
	List<GiftRecord> gifts = new ArrayList<GiftRecord>();
	List<GiftRecord> shownGifts = new ArrayList<GiftRecord>();
	int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_gift_list);
		context = this;
		noGiftLayout =(LinearLayout) findViewById(R.id.ll_no_gift_msg);
		
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("礼物列表");
		
		leftTab = (TextView) findViewById(R.id.tx_left);
		rightTab = (TextView) findViewById(R.id.tx_right);
		// inCount and outCount are still 0 at this point, so both titles first show a count of 0.
		// String.format fills the count into each resource's format pattern.
		inTitle=String.format(context.getString(R.string.giftInTitle), inCount);
		outTitle=String.format(context.getString(R.string.giftOutTitle), outCount);
		
		leftTab.setText(inTitle);
		rightTab.setText(outTitle);
		
		returnButton.setOnClickListener(this);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);

		adapter = new FriendGiftAdapter(context, giftType);
		listView = (PullToRefreshListView) findViewById(R.id.gift_list);
		loadingLayout=(LinearLayout) findViewById(R.id.rl_loading_layout);
		listView.setAdapter(adapter);
		listView.setPullListViewListener(this);
		listView.setFastScrollEnabled(false);
		listView.setPullLoadEnable(false);
		listView.setPullLoadVisible(false);
		
		listView.setOnItemClickListener(new PersonGiftItemClickListener(this));
		
		// The list is loaded here only once, in onCreate. onResume reloads only the counts, so
		// coming back does not reset the list the way the call-records screen does.
		loadData();

	}
	String inTitle;
	String outTitle;
	int inCount;
	int outCount;
	/**
	 * Analytics pages are logged under "PersonInGiftListActivity", not the class name.
	 */
	private String pageName = "PersonInGiftListActivity";
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}
	public void onResume(){
		super.onResume();
		
		MobclickAgent.onPageStart(pageName);
		// A new task is built on every resume, so the counts are fetched again each time the
		// screen returns, including right after onCreate.
		loadTask = new PersonGiftCountLoadTask(this);
		loadTask.execute();
		// The loading view shows again only while the list is loading; its handler hides it.
		if (loading)
			loadingLayout.setVisibility(View.VISIBLE);
	} 
	private void loadData(){
		loading =true;
		page=1;
		// The loading view is shown before the task starts, so it appears for the first load, for
		// refreshes and for tab switches.
		loadingLayout.setVisibility(View.VISIBLE);
		new PersonGiftListLoadTask(this).execute();
	}
	protected Handler handler = new PersonGiftHandler(this);
	PersonGiftCountLoadTask loadTask;
	private LinearLayout noGiftLayout;
	
	@Override
	public void onRefresh() {
		loadData();
		
	}
	@Override
	public void onLoadMore() {
		// page moves from n to n+1 before the task is built. Unlike loadData, this does not set
		// loading or show the loading view.
		page++;
		new PersonGiftListLoadTask(this).execute();
	}
}
