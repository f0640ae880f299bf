/*
 * Shows a list of users in a two-way pull-to-refresh view, choosing the category from
 * Constants.sex when the view is created and from refreshData afterwards. reload sets refreshing,
 * resets page to 1 and starts a DiscChargeLoadTask; the task, DiscChargeHandler,
 * DiscChargePullListener and DiscChargeItemClickListener work through this fragment's
 * package-private fields. Every resume reloads unless a row tap set skipResume, so the resume that
 * follows creation starts a second load.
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

public class HallDiscChargeFrag extends BaseFragment
{
    FriendListAdapter adapter;
    /**
     * Starts at 0 and becomes 1 or 2 from the sex in onCreateView; it stays 0 if sex is
     * null.
     */
    int category = 0;
    AdapterView.OnItemClickListener itemClickListener = new DiscChargeItemClickListener(this);
    Context context;
    /**
     * Starts null, unlike the other hall lists, which begin with an empty ArrayList.
     */
    List<UserProfile> friends;
    protected Handler handler = new DiscChargeHandler(this);
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    /**
     * Reset to 1 by every reload; nothing in this class raises it.
     */
    int page = 1;
    private String pageName = "HallDiscChargeFrag";
    boolean refreshing = false;
    boolean skipResume = false;
    List<UserProfile> shownFriends = null;

    final void reload()
    {
        refreshing = true;
        page = 1;
        new DiscChargeLoadTask(this).execute(new Void[0]);
    }

    public void loadAllData()
    {
        super.loadAllData();
        if (listView != null)
        {
            listView.requestFocusFromTouch();
            // getRefreshableView gives the inner ListView, and setSelection(0) on it scrolls back
            // to the first row.
            listView.getRefreshableView().setSelection(0);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hall_friends,null);
        listView = ((PullToRefreshListView)view.findViewById(R.id.hall_friend_list));
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new DiscChargePullListener(this));
        shownFriends = new ArrayList();
        adapter = new FriendListAdapter(context,4);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = ((LinearLayout)view.findViewById(R.id.rl_loading_layout));
        // A sex of "1" selects category 2; any other non-null sex selects 1.
        if (Constants.sex != null)
        {
            if (Constants.sex.equals("1"))
            {
                category = 2;
                reload();
            }
            else
            {
                category = 1;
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
     * Unlike refreshData in the other hall lists, this skips the base call, which does nothing in
     * BaseFragment.
     */
    public void refreshData(int refreshType)
    {
        category = refreshType;
        reload();
    }
}
