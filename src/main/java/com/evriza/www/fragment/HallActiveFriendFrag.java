/*
 * Shows the active-friends list in a two-way pull-to-refresh view and keeps the paging state that
 * its helper classes share through package-private fields. reload resets the counters and starts
 * an ActiveFriendLoadTask, which fills friends or moreFriends in the background;
 * ActiveFriendHandler then copies friends into shownFriends for the adapter and advances nextPage.
 * The type comes from Constants.sex at creation or from refreshData, and every resume reloads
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

public class HallActiveFriendFrag extends BaseFragment
{
    FriendListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener = new ActiveFriendItemClickListener(this);
    Context context;
    List<UserProfile> friends = new ArrayList();
    protected Handler handler = new ActiveFriendHandler(this);
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    List<UserProfile> moreFriends = new ArrayList();
    /**
     * Page fetched by the next pull-up; it starts at 2 because reload always loads page 1 first,
     * and the handler adds one after each non-empty batch, so after one appended page it is 3.
     */
    int nextPage = 2;
    private String pageName = "HallActiveFriendFrag";
    int type;
    boolean refreshing = false;
    int firstPage = 1;
    boolean skipResume = false;
    List<UserProfile> shownFriends = null;

    final void reload()
    {
        refreshing = true;
        firstPage = 1;
        nextPage = 2;
        // Emptied so the handler that runs after this first-page fetch does not advance nextPage
        // because of an older pull-up batch.
        moreFriends.clear();
        new ActiveFriendLoadTask(this).execute(new Void[0]);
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
        listView.setOnRefreshListener(new ActiveFriendRefreshListener(this));
        shownFriends = new ArrayList();
        adapter = new FriendListAdapter(context, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = ((LinearLayout)view.findViewById(R.id.rl_loading_layout));
        // When sex is null no type is chosen and nothing loads until onResume or refreshData
        // triggers reload.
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
        // Without a preceding row tap, coming back to this page refetches page 1.
        reload();
    }

    public void refreshData(int refreshType)
    {
        super.refreshData(refreshType);
        type = refreshType;
        reload();
    }
}
