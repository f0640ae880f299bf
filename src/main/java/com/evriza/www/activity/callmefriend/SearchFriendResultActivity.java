/*
 * Shows the results of a friend search in a pull-to-refresh list. onCreate reads the search type
 * and its parameters from the extras, builds a filter popup from the search_friend_popMenu array
 * and starts the first load. Every load, whether from onCreate, pull-to-refresh or load-more,
 * creates a new SearchFriendsTask over this activity. The SearchResultHandler, the filter listener
 * and the item listener also receive this activity and share its package-visible fields, such as
 * page, hasMore, canCallFilter and the result lists.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.HallListAdapter;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.view.ListPopupMenu;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchFriendResultActivity extends Activity implements View.OnClickListener,PullRefreshListener{
	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 上一步按钮
	 */
	private Button backButton;

	
	/**
	 * 选项
	 */
	private Button selectButton;
	
	LinearLayout loadingLayout;
	
	private  SearchFriendsTask loadTask;
	
	/**
	 * 上下文
	 */
	Context context;
	
	HallListAdapter adapter;
	
	List<UserProfile> callableFriends;
	
	List<UserProfile> searchedFriends;
	
	List<UserProfile> friends;
	
	/**
	 * 是否还有更多的数据。
	 */
	boolean hasMore=true;

	/**
	 * 搜索的关键字
	 */
	String keywords;
	
	/**
	 * 用户ID搜索
	 */
	String searchStid;
	
	/**
	 * 性别
	 */
	int  sex=1;
	/**
	 * 用户年龄
	 */
	String age;
	
	/**
	 * 用户城市地区
	 */
	String area;
	
	/**
	 * 0是关键字搜索，1是ID搜索，其他是多条件搜索
	 */
	int searchType=0;
	
	int page=1;
	
	/**
	 * -1 searches everyone, 1 only those who can be called; set by the filter menu.
	 */
	int canCallFilter=-1;
	
	int role=0;
	
	LinearLayout noResultLayout;
	
	TextView noResultText;
	
	/**
	 * 弹出菜单
	 */
	ListPopupMenu popupMenu;
	
	private String[] menuItems;
	
	PullToRefreshListView listView;
	
	/**
	 * 可以显示的好友
	 */
	List<UserProfile> visibleFriends=new ArrayList<UserProfile>();
	
	
	/**
	 * This handler is built as a field initializer, so it exists before onCreate starts the first
	 * task.
	 */
	protected Handler  handler=new SearchResultHandler(this);

	/**
	 * 点击菜单项
	 */
	AdapterView.OnItemClickListener itemClickListener=new SearchFilterClickListener(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_return:
			finish();
			break;
		case R.id.btn_select:
			popupMenu.showAsDropDown(v);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_result);
		callableFriends=new ArrayList<UserProfile>();
		searchedFriends=new ArrayList<UserProfile>();
		context=this;
		Resources resources=this.getResources();
		popupMenu=new ListPopupMenu(context,0);
		menuItems = resources.getStringArray(R.array.search_friend_popMenu);
		popupMenu.addItems(menuItems);
		popupMenu.setOnItemClickListener(itemClickListener);
		
		backButton=(Button) this.findViewById(R.id.btn_return);
		selectButton=(Button) this.findViewById(R.id.btn_select);
		backButton.setOnClickListener(this);
		
		selectButton.setVisibility(View.VISIBLE);
		selectButton.setOnClickListener(this);
		noResultLayout=(LinearLayout) this.findViewById(R.id.noResultLinearLayout);
		
		noResultText=(TextView) this.findViewById(R.id.tv_no_search_result);
		
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		
		//获取搜索的类型
		Intent intent=this.getIntent();
		// Type 0 reads only key_keywords and type 1 only key_stid. Any other value reads sex, age,
		// area and role. Fields belonging to the other search kinds keep their defaults.
		searchType=intent.getIntExtra("key_type", 0);
		
		if(searchType==0){//关键字搜索
			keywords=intent.getStringExtra("key_keywords");
		}else if(searchType==1){//ID搜索
			searchStid=intent.getStringExtra("key_stid");
		}else{//多条件搜索
			// A missing key_sex gives 0 here. The field's own default of 1 survives only for
			// keyword and ID searches.
			sex=intent.getIntExtra("key_sex", 0);
			age=intent.getStringExtra("key_age");
			area=intent.getStringExtra("key_area");
			role=intent.getIntExtra("key_role", 0);
		}
		titleView=(TextView) this.findViewById(R.id.title_tx);
		titleView.setText("搜索结果");
		listView=(PullToRefreshListView) this.findViewById(R.id.search_friend_list);
		listView.setPullListViewListener(this);
		listView.setFastScrollEnabled(false);
		// The load-more footer starts hidden, and the loading layout is shown while the first page
		// is fetched.
		listView.setPullLoadVisible(false);
		
		loadingLayout=(LinearLayout) this.findViewById(R.id.rl_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		
		adapter=new HallListAdapter(this,searchType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		loadResults();
		
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the task starts. This method does not check hasMore itself.
		page++;
		loadResults();
	}

	@Override
	public void onRefresh() {
		// A refresh starts again at page 1 and assumes there is more data.
		hasMore=true;
		page=1;
		loadResults();
	}
	
	private void loadResults(){
		// An AsyncTask instance can run only once, so each load builds a new task, and the field
		// always refers to the newest one.
		loadTask=new SearchFriendsTask(this);
		loadTask.execute();
	}
}
