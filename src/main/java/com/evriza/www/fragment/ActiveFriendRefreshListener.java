/*
 * Maps the list's two pull gestures onto loading: pulling down calls the fragment's reload, which
 * restarts from page 1, while pulling up starts a load task directly, which appends the page at
 * nextPage.
 */
package com.evriza.www.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ActiveFriendRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final HallActiveFriendFrag frag;

    ActiveFriendRefreshListener(HallActiveFriendFrag fragment)
    {
        frag = fragment;
    }

    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        frag.reload();
    }

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        new ActiveFriendLoadTask(frag).execute(new Void[0]);
    }
}
