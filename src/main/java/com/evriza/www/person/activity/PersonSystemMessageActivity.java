/*
 * Shows system messages in a pull-to-refresh list. A pull-refresh, and each resume not skipped by
 * needRefresh, resets to page 1 and starts a SystemMessageLoadTask. Loading more increases the
 * page and copies messageBuffer into messages before starting the same task. The task,
 * SystemMessageHandler and the item click listener all work on this activity's fields. A result
 * with request code 11 and result code 12 that reports success marks the selected buffered message
 * as read.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.adapter.SystemMsgAdapter;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.view.XListView;
import com.evriza.www.view.XListViewListener;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;

public class PersonSystemMessageActivity extends Activity implements
		View.OnClickListener, XListViewListener {

	Context context;

	private Button returnButton;

	SystemMsgAdapter adapter;

	List<SystemMessage> messages = new ArrayList<SystemMessage>();

	/**
	 * Created in onCreate. onLoadMore copies it into messages, and onActivityResult indexes it
	 * with selectedIndex.
	 */
	List<SystemMessage> messageBuffer = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	// 异步刷新
	@Override
	public void onRefresh() {
		loadSystemMessages();
	}

	@Override
	public void onLoadMore() {
		// For example, page 1 becomes 2 before the task is started.
		page++;
		// The next page is appended to the shown list, which lacks the rows deleted since.
		messages = new ArrayList<SystemMessage>(messageBuffer);
		new SystemMessageLoadTask(this).execute();
	}

	private TextView titleText;
	XListView listView;

	private String pageName = "SystemMessageActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.system_msg);

		messageBuffer = new ArrayList<SystemMessage>();

		listView = (XListView) findViewById(R.id.hall_friend_list);
		listView.setXListViewListener(this);
		listView.setFastScrollEnabled(false);
		// Load-more is enabled, but its footer starts hidden.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadVisible(false);

		adapter = new SystemMsgAdapter(context);
		listView.setAdapter(adapter);

		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);

		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("系统消息");

		listView.setOnItemClickListener(itemClickListener);
		returnButton.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// When set, needRefresh skips exactly one automatic reload and is cleared here; otherwise
		// every resume, including the first, reloads from page 1.
		if (needRefresh) {
			needRefresh = false;
		} else {
			loadSystemMessages();
		}
	}

	int page = 1;

	boolean isLoading = false;

	boolean needRefresh = false;

	/**
	 * Position in messageBuffer of the message to mark read when a result comes back.
	 */
	int selectedIndex = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 11:
			switch (resultCode) {
			case 12:
				// Result code 12 must carry a key_bundle extra holding key_success, since data and
				// the bundle are read directly; only a value of 1 marks the message read.
				Bundle bundle = data.getBundleExtra("key_bundle");
				int isSuccess = bundle.getInt("key_success");
				switch (isSuccess) {
				case 1:
					// Updates the buffered message and asks the adapter to redraw.
					messageBuffer.get(selectedIndex).setIsRead(1);
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	private void loadSystemMessages() {
		// Marks a load in progress and resets to page 1 before starting the task.
		isLoading = true;
		page = 1;
		new SystemMessageLoadTask(this).execute();
	}

	AdapterView.OnItemClickListener itemClickListener = new SystemMessageItemClickListener(this);

	public void refreshData() {
		listView.startForRefresh();
	}

	/**
	 * Built during construction, so it exists before any load task runs.
	 */
	protected Handler handler = new SystemMessageHandler(this);

	LinearLayout loadingLayout;

}
