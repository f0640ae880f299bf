/*
 * Fragment that lists system messages in a pull-to-refresh XListView with paging. loadFirstPage
 * and onLoadMore set page, replaceMode and messages, then start a SystemMessageLoadTask that
 * fetches into messages. SystemMessageHandler and the item click listener both hold this fragment
 * and share its fields. When a detail screen returns, the read mark is applied to shownMessages at
 * selectedIndex. onResume reloads the first page unless pendingReload is set; in that case it only
 * clears the flag.
 */
package com.evriza.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.adapter.SystemMsgAdapter;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.view.XListView;
import com.evriza.www.view.XListViewListener;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 系统消息
 */
public class SystemMessageActivity extends Fragment implements View.OnClickListener, XListViewListener
{
	Context context;
	XListView listView;
	SystemMsgAdapter adapter;
	/**
	 * Holds the fetched data. SystemMessageLoadTask replaces or appends to it depending on
	 * replaceMode.
	 */
	List<SystemMessage> messages = new ArrayList<SystemMessage>();
	/**
	 * Null until onCreateView creates it. onActivityResult indexes into it.
	 */
	List<SystemMessage> shownMessages =null;
	private String tag = "SystemMessageActivity";
	private Button returnButton;
	private TextView titleView;
	private View rootView;
	/**
	 * Page number, starting at 1, read by the load task. A refresh resets it to 1 and load more
	 * increments it.
	 */
	int page =1;
	/**
	 * While true, the load task replaces messages instead of appending to it.
	 */
	boolean replaceMode =false;
	/**
	 * Lets one onResume skip the automatic reload. The flag is cleared when it is used.
	 */
	boolean pendingReload =false;
	LinearLayout loadingLayout;
	
	int selectedIndex =0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 11 with result 12 is handled. A key_success of 1 in the returned bundle
		// marks the item at selectedIndex as read and redraws the list.
		if(requestCode == 11 && resultCode == 12) {
			Bundle b = data.getBundleExtra("key_bundle");
			int success = b.getInt("key_success");
			switch (success) {
			case 1:
				//改变本地mark
				shownMessages.get(selectedIndex).setIsRead(1);	//标记为已读
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			MainActivity.ShowSlidingMenu();
			break;
		default:
			break;
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		rootView = LayoutInflater.from(context).inflate(R.layout.system_msg, null);
		shownMessages = new ArrayList<SystemMessage>();
		listView = (XListView) rootView.findViewById(R.id.hall_friend_list);
		listView.setXListViewListener(this);
		listView.setFastScrollEnabled(false);
		listView.setPullLoadEnable(true);					// 设置加载更多
		listView.setPullRefreshEnable(true);				// 设置刷新
		// Load-more is enabled but its footer stays hidden. The load task decides the footer state
		// after each fetch.
		listView.setPullLoadVisible(false);
		
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.rl_loading_layout);
		adapter = new SystemMsgAdapter(context);
		listView.setAdapter(adapter);
		
		returnButton = (Button)rootView.findViewById(R.id.btn_return);
		
		titleView = (TextView)rootView.findViewById(R.id.title_tx);
		titleView.setText("系统消息");
		listView.setOnItemClickListener(itemClickListener);
		returnButton.setOnClickListener(this);
		return rootView;
	}
	
	protected Handler handler = new SystemMessageHandler(this);
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		if(pendingReload){
			pendingReload =false;
		}else{
			loadFirstPage();
		}
	}

	AdapterView.OnItemClickListener itemClickListener = new SystemMessageItemClickListener(this);
	
	@Override
	public void onLoadMore() {
		// The page advances before the task starts. For example, 1 becomes 2, so the task fetches
		// page 2.
		page++;
		messages = new ArrayList<SystemMessage>(shownMessages);	// 加载更多接在显示的列表后（已删除的不再回来）
		new SystemMessageLoadTask(this).execute();
	}
	
	@Override
	public void onRefresh() {
		this.loadFirstPage();
	}
	
	private void loadFirstPage(){
		// replaceMode and page are set before execute, because the background task reads them when
		// it runs.
		replaceMode =true;
		page =1;
		new SystemMessageLoadTask(this).execute();
	}
	
	
	public void refreshData(){
		// Starts the list view's refresh from outside the fragment.
		this.listView.startForRefresh();
	}
	

}
