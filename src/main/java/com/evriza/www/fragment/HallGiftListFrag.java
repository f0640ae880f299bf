/*
 * Shows a list of users in a two-way pull-to-refresh view, with the same paging fields as the
 * active-friends list: page for the first load, nextPage for appended pages and moreFriends for
 * the latest batch. GiftListLoadTask, GiftListHandler, GiftListPullListener and
 * GiftListItemClickListener read and write these package-private fields. Loading starts once in
 * onCreateView and again on each refreshData; onResume never reloads and only clears skipResume.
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
import com.evriza.yy.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class HallGiftListFrag extends BaseFragment
{
    FriendListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener = new GiftListItemClickListener(this);
    Context context;
    List<UserProfile> friends = new ArrayList();
    protected Handler handler = new GiftListHandler(this);
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    List<UserProfile> shownFriends = null;
    /**
     * Starts at 2 because reload always fetches page 1 first.
     */
    int nextPage = 2;
    private String pageName = "HallGiftListFrag";
    /**
     * Stays 0 until refreshData sets it, since onCreateView here does not read Constants.sex.
     */
    int type;
    boolean refreshing = false;
    int page = 1;
    boolean skipResume = false;
    /**
     * Cleared by reload so no batch from an earlier page is left behind.
     */
    List<UserProfile> moreFriends = new ArrayList();

    /**
     * Clears the last fetched page and resets both page counters so the load starts over from page 1.
     */
    final void reload()
    {
        refreshing = true;
        page = 1;
        nextPage = 2;
        moreFriends.clear();
        new GiftListLoadTask(this).execute(new Void[0]);
    }

    public void loadAllData()
    {
        super.loadAllData();
        if (listView != null)
        {
            listView.requestFocusFromTouch();
            listView.getRefreshableView().setSelection(0);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hall_friends,null);
        listView = ((PullToRefreshListView)view.findViewById(R.id.hall_friend_list));
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new GiftListPullListener(this));
        shownFriends = new ArrayList();
        adapter = new FriendListAdapter(context,3);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = ((LinearLayout)view.findViewById(R.id.rl_loading_layout));
        reload();
        return view;
    }

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // No reload follows in either branch, so returning from a tapped row keeps the list as it
        // was.
        if (skipResume)
        {
            skipResume = false;
            return;
        }
    }

    public void refreshData(int refreshType)
    {
        super.refreshData(refreshType);
        type = refreshType;
        reload();
    }
}
