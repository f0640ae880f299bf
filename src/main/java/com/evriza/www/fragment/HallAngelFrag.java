/*
 * Shows a list of users in the project's own PullToRefreshListView, with this fragment as its
 * PullRefreshListener so the refresh and load-more callbacks arrive here. onRefresh and
 * refreshData reset page to 1 through reload, onLoadMore raises page by one before starting a new
 * AngelLoadTask, and the task and AngelListHandler share the friends, refreshing and shownFriends
 * fields. Loading starts as soon as the view is created; onResume only records the page start and
 * clears skipResume, and never reloads.
 */
package com.evriza.www.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evriza.www.adapter.FriendListAdapter;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class HallAngelFrag extends BaseFragment
        implements PullRefreshListener
{
    FriendListAdapter adapter;
    /**
     * Stays 0 until refreshData sets it, so the first load started from onCreateView runs while it
     * is still 0.
     */
    int category;
    AdapterView.OnItemClickListener itemClickListener = new AngelItemClickListener(this);
    Context context;
    List<UserProfile> friends = new ArrayList();
    protected Handler handler = new AngelListHandler(this);
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    int page = 1;
    private String pageName = "HallAngelFrag";
    boolean refreshing = false;
    boolean skipResume = false;
    List<UserProfile> shownFriends = null;

    private void reload()
    {
        refreshing = true;
        page = 1;
        new AngelLoadTask(this).execute(new Void[0]);
    }

    public void loadAllData()
    {
        super.loadAllData();
        // listView is used without a null check, so this must only be called after onCreateView
        // has run.
        listView.requestFocusFromTouch();
        listView.setSelection(0);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hall_friends,null);
        listView = ((PullToRefreshListView)view.findViewById(R.id.hall_friend_list));
        listView.setPullListViewListener(this);
        listView.setFastScrollEnabled(false);
        listView.setPullLoadVisible(false);
        shownFriends = new ArrayList();
        adapter = new FriendListAdapter(context,5);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = ((LinearLayout)view.findViewById(R.id.rl_loading_layout));
        reload();
        return view;
    }

    public void onLoadMore()
    {
        // The page is raised before the task starts, so the first load-more after a reload asks
        // for page 2.
        page = (1 + page);
        new AngelLoadTask(this).execute(new Void[0]);
    }

    public void onPause()
    {
        super.onPause();
    }

    public void onRefresh()
    {
        reload();
    }

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        if (skipResume)
        {
            skipResume = false;
            return;
        }
    }

    public void refreshData(int refreshType)
    {
        super.refreshData(refreshType);
        category = refreshType;
        reload();
    }
}
