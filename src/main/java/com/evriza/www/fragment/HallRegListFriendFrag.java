/*
 * Shows a list of users in a two-way pull-to-refresh view. Its type comes from Constants.sex at
 * creation ("1" gives 2, any other non-null value gives 1) and later from the two-argument
 * refreshData, which also stores a sort value in subType. Paging follows the shared pattern of
 * page, nextPage and moreFriends, read and written by RegListLoadTask and RegListHandler, while
 * RegListPullListener and RegListItemClickListener are wired in onCreateView. Each resume reloads
 * unless a row tap has just set skipResume.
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
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserProfile;
import com.evriza.yy.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class HallRegListFriendFrag extends BaseFragment
{
    FriendListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener = new RegListItemClickListener(this);
    Context context;
    List<UserProfile> friends = new ArrayList();
    protected Handler handler = new RegListHandler(this);
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    List<UserProfile> shownFriends = null;
    int nextPage = 2;
    private String pageName = "HallRegListFriendFrag";
    /**
     * Only refreshData(int, int) sets it; it stays 0 until then.
     */
    int subType;
    int type;
    boolean refreshing = false;
    int page = 1;
    boolean skipResume = false;
    List<UserProfile> moreFriends = new ArrayList();

    /**
     * Same reset as the other hall lists: refreshing flag on, counters back to 1 and 2, last page
     * emptied.
     */
    final void reload()
    {
        refreshing = true;
        page = 1;
        nextPage = 2;
        moreFriends.clear();
        new RegListLoadTask(this).execute(new Void[0]);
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
        listView.setOnRefreshListener(new RegListPullListener(this));
        shownFriends = new ArrayList();
        // The adapter's second argument is 5, the same value HallAngelFrag passes.
        adapter = new FriendListAdapter(context,5);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = ((LinearLayout)view.findViewById(R.id.rl_loading_layout));
        // When sex is null, type stays 0 and the first load waits for onResume or refreshData.
        if (Constants.sex != null)
        {
            if (Constants.sex.equals("1"))
            {
                type = 2;
                reload();
            }
            else
            {
                type = 1;
                reload();
            }
        }
        return view;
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
        reload();
    }

    /**
     * Overrides only the two-argument hook, so a caller using refreshData(int) reaches the empty
     * base method and changes nothing here.
     */
    public void refreshData(int refreshType, int sortType)
    {
        // Calls the one-argument base hook, which does nothing in BaseFragment.
        super.refreshData(refreshType);
        subType = sortType;
        type = refreshType;
        reload();
    }
}
