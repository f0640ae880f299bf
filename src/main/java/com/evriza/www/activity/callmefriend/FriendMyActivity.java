/*
 * A friend list shown as a Fragment, with two tabs: followed friends (tabType 1) and recently
 * viewed users (tabType 2). loadFriends resets to page 1 and starts FriendMyLoadTask, and
 * FriendListHandler receives the results. A load starts when the view is created, on a tab switch,
 * on a pull refresh, on refreshData and on each resume unless skipResumeLoad is set. The return
 * button opens MainActivity's sliding menu, and the search button opens FriendFindFragActivity.
 */
package com.evriza.www.activity.callmefriend;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.adapter.FriendListAdapter;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class FriendMyActivity extends Fragment implements View.OnClickListener,
		PullRefreshListener {
	private View rootView;

	private Button returnButton;
	private Button selectButton;
	private TextView titleText;
	private TextView followTabText;
	private TextView recentTabText;
	LinearLayout loadingLayout;
	RelativeLayout noDataLayout;
	PullToRefreshListView friendList;
	FriendListAdapter friendAdapter;
	Context context;
	/**
	 * The full loaded list, kept apart from shownFriends, and emptied on each tab switch.
	 */
	List<UserProfile> friends = new ArrayList<UserProfile>();
	List<UserProfile> shownFriends = new ArrayList<UserProfile>();
	boolean loading = false;
	int page = 1;
	/**
	 * Starts at Constants.defaultFilter, with filterCode 0 and filterFlag -1, until refreshData
	 * sets all three.
	 */
	private String filterKeyword = Constants.defaultFilter;
	int filterCode = 0;
	int filterFlag = -1;
	int tabType = 1;
	/**
	 * When true, the next onResume clears it and skips the reload. onActivityResult clears it
	 * early when the result asks for a refresh.
	 */
	boolean skipResumeLoad = false;
	private String pageName = "FriendMyActivity";
	AdapterView.OnItemClickListener itemClickListener = new FriendItemClickListener(this);

	private void loadFriends() {
		loading = true;
		// Every full reload restarts at the first page.
		page = 1;
		new FriendMyLoadTask(this).execute();
	}

	// 接受好友数据
	protected Handler handler = new FriendListHandler(this);

	/*
	 * 监听事件
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 6 with result 9 is handled. An isAddBadMan of true clears skipResumeLoad,
		// so the following onResume reloads.
		if (requestCode == 6) {
			switch (resultCode) {
			case 9:
				boolean needRefresh = data.getBooleanExtra("isAddBadMan", false);
				if (needRefresh) {
					skipResumeLoad = false;
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_left:
			tabType = 1;
			// The old tab's rows are dropped before the reload, so the new tab's data does not mix
			// with them.
			if (friends != null) {
				friends.clear();
			}
			followTabText.setBackgroundResource(R.drawable.left_press);
			recentTabText.setBackgroundResource(R.drawable.right);
			followTabText.setTextColor(getResources().getColorStateList(
					R.color.white));
			recentTabText.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			onRefresh();
			break;
		case R.id.tx_right:
			tabType = 2;
			if (friends != null) {
				friends.clear();
			}
			followTabText.setBackgroundResource(R.drawable.left);
			recentTabText.setBackgroundResource(R.drawable.right_press);
			followTabText.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			recentTabText.setTextColor(getResources().getColorStateList(
					R.color.white));
			onRefresh();
			break;
		case R.id.btn_return:
			// A static call on MainActivity; this fragment does not finish anything itself.
			MainActivity.ShowSlidingMenu();
			break;
		case R.id.btn_select:
			Intent intent = new Intent(context, FriendFindFragActivity.class);
			startActivity(intent);
			break;
		}
	}

	/*
	 * onCreateView
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		context = getActivity();
		rootView = LayoutInflater.from(context).inflate(R.layout.friendmy, null);
		returnButton = (Button) rootView.findViewById(R.id.btn_return);
		selectButton = (Button) rootView.findViewById(R.id.btn_select);
		selectButton.setBackgroundResource(R.drawable.hall_seasrch);
		selectButton.setVisibility(View.VISIBLE);
		titleText = (TextView) rootView.findViewById(R.id.title_tx);
		titleText.setText("我的好友");
		followTabText = (TextView) rootView.findViewById(R.id.tx_left);
		recentTabText = (TextView) rootView.findViewById(R.id.tx_right);
		followTabText.setText("我关注的好友");
		recentTabText.setText("最近浏览");
		friendList = (PullToRefreshListView) rootView.findViewById(R.id.hall_friend_list);
		friendList.setPullListViewListener(this);
		friendList.setFastScrollEnabled(false);
		// The load-more row is hidden; the pull refresh still calls onRefresh.
		friendList.setPullLoadVisible(false);
		friendAdapter = new FriendListAdapter(context);
		friendList.setAdapter(friendAdapter);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.rl_loading_layout);
		noDataLayout = (RelativeLayout) rootView.findViewById(R.id.rl_nodata_layout);
		noDataLayout.setVisibility(View.GONE);
		followTabText.setOnClickListener(this);
		recentTabText.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		friendList.setOnItemClickListener(itemClickListener);
		// onResume runs after this, and with skipResumeLoad false it starts a second loadFriends.
		loadFriends();
		return rootView;
	}

	/*
	 * 1. 加载更多 2. 刷新页面
	 */
	@Override
	public void onLoadMore() {
		// The page rises before the task starts, for example from 1 to 2, without the reset that
		// loadFriends does.
		page++;
		new FriendMyLoadTask(this).execute();
	}

	@Override
	public void onRefresh() {
		loadFriends();
	}

	/*
	 * 重载Resume
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// A true flag is used up here, so only one resume is skipped.
		if (skipResumeLoad) {
			skipResumeLoad = false;
		} else {
			loadFriends();
		}
	}

	public void refreshData(int userType, int sortType, String ageRange) {
		loadingLayout.setVisibility(View.VISIBLE);
		// The load starts before the three filter fields below are assigned.
		loadFriends();
		filterCode = userType;
		filterFlag = sortType;
		filterKeyword = ageRange;
	}
}
