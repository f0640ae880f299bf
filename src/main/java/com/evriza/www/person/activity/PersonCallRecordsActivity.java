/*
 * Shows the user's call history in two tabs: recordType 1 lists outgoing calls and 0 lists
 * answered calls. Tapping a tab builds a new CallListAdapter for that type and restyles both tabs.
 * It then reloads page 1 through onRefresh and relabels the header columns. onResume shows the
 * loading view and reloads from page 1 each time the screen returns. onLoadMore advances page and
 * starts another PersonCallRecordsLoadTask. The tasks and handler receive this activity, and
 * loading, page, records and shownRecords are package-visible fields they can reach.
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

import com.evriza.www.adapter.CallListAdapter;
import com.evriza.www.entity.CallDetail;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class PersonCallRecordsActivity extends Activity implements
		View.OnClickListener, PullRefreshListener {

	private Button returnButton;

	CallListAdapter adapter;
	PullToRefreshListView listView;
	Context context;
	
	private TextView titleView, leftTab, rightTab;
	LinearLayout loadingLayout;
	private View firstLine, secondLine, thirdLine, fourthLine;
	private TextView callObjectView, durationView, callTimeView, costView,evalView;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_left:
			recordType = 1;
			// A fresh adapter for the new type is set before onRefresh starts the reload, so the
			// rows that arrive are handled by an adapter that matches recordType.
			adapter = new CallListAdapter(context, recordType);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left_press);
			rightTab.setBackgroundResource(R.drawable.right);
			leftTab.setTextColor(getResources().getColorStateList(R.color.white));
			rightTab.setTextColor(getResources().getColorStateList(R.color.gray_def));
			onRefresh();
			// recordType was just set to 1, so this block always runs. It restores the
			// outgoing-call labels and makes visible again the divider, call-time and evaluation
			// columns that the right tab hides.
			if(recordType == 1){
				
				callObjectView.setText("呼叫对象");
				durationView.setText("通话时长");
				callTimeView.setText("呼叫时间");
				thirdLine.setVisibility(View.VISIBLE);
				callTimeView.setVisibility(View.VISIBLE);
				costView.setVisibility(View.VISIBLE);
				evalView.setVisibility(View.VISIBLE);
				costView.setText("消费金额");
				
			}
			break;
		case R.id.tx_right:
			recordType = 0;
			adapter = new CallListAdapter(context, recordType);
			listView.setAdapter(adapter);
			leftTab.setBackgroundResource(R.drawable.left);
			rightTab.setBackgroundResource(R.drawable.right_press);
			leftTab.setTextColor(getResources().getColorStateList(R.color.gray_def));
			rightTab.setTextColor(getResources().getColorStateList(R.color.white));
			onRefresh();
			// This always runs after recordType is set to 0. It hides the third divider, the
			// call-time column and the evaluation column, and reuses the cost column to show the
			// answer time.
			if(recordType == 0){
				
				thirdLine.setVisibility(View.GONE);
				callTimeView.setVisibility(View.GONE);
				evalView.setVisibility(View.GONE);
				callObjectView.setText("接听对象");
				durationView.setText("接听时长");
				costView.setText("接听时间");
				
			}
			break;
		case R.id.btn_return:
			finish();
			break;
		}
	}

	/**
	 * loadData sets loading to true. Nothing in this class sets it back to false.
	 */
	boolean loading = false;
	/**
	 * Pages count from 1. loadData resets page to 1, and onLoadMore increments it.
	 */
	int page = 1;
	// 1: 呼叫记录, 0: 接听记录
	int recordType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.person_call_list);
		context = this;
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		titleView = (TextView) findViewById(R.id.title_tx);
		leftTab = (TextView) findViewById(R.id.tx_left);
		rightTab = (TextView) findViewById(R.id.tx_right);
		titleView.setText("通话记录");
		leftTab.setText("呼叫记录");
		rightTab.setText("接听记录");
		
		// The first adapter is for recordType 1 to match the left tab. onCreate does not load any
		// data; onResume starts the first load.
		adapter = new CallListAdapter(context, recordType);
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		
		
		callObjectView = (TextView) findViewById(R.id.tv_tobj);
		durationView = ((TextView) findViewById(R.id.tv_last_time));
		callTimeView = (TextView) findViewById(R.id.tv_call_time);
		costView = ((TextView) findViewById(R.id.tv_cast));
		evalView = ((TextView) findViewById(R.id.tv_eval));
		
		listView = (PullToRefreshListView) findViewById(R.id.call_records_list);
		listView.setPullListViewListener(this);
		listView.setFastScrollEnabled(false);
		listView.setPullLoadVisible(false);
		listView.setAdapter(adapter);
		firstLine = findViewById(R.id.first_line);
		secondLine = findViewById(R.id.second_line);
		thirdLine = findViewById(R.id.third_line);
		fourthLine = findViewById(R.id.forty_line);
		returnButton.setOnClickListener(this);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);

	}

	/**
	 * records holds the loaded rows; shownRecords is the copy that the adapter shows.
	 */
	List<CallDetail> records = new ArrayList<CallDetail>();
	List<CallDetail> shownRecords = new ArrayList<CallDetail>();
	private String pageName = "PersonCallRecordsActivity";

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// This runs on every resume, including the first one after onCreate. Coming back to the
		// screen therefore drops any extra pages and starts again from page 1.
		loadingLayout.setVisibility(View.VISIBLE);
		loadData();
	}

	private void loadData() {
		loading = true;
		page = 1;
		// page is already reset to 1 before the task is built, so a refresh always starts from the
		// first page.
		new PersonCallRecordsLoadTask(this).execute();
	}

	protected Handler handler = new PersonCallRecordsHandler(this);

	@Override
	public void onRefresh() {
		loadData();
	}

	@Override
	public void onLoadMore() {
		// page is incremented before the task is built, for example from 1 to 2, so the task
		// starts with the next page number already in place.
		page++;
		new PersonCallRecordsLoadTask(this).execute();
	}

}
