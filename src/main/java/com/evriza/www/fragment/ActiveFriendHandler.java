package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ActiveFriendHandler extends Handler
{
    final HallActiveFriendFrag frag;

    ActiveFriendHandler(HallActiveFriendFrag fragment)
    {
        frag = fragment;
    }

    /**
     * Only message 0 is handled; it is sent after every fetch, failed or not.
     */
    public final void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
            frag.listView.onRefreshComplete();
            frag.loadingLayout.setVisibility(View.GONE);
            frag.refreshing = false;
            if (frag.friends != null)
            {
                frag.shownFriends.clear();
                frag.shownFriends.addAll(frag.friends);
                frag.adapter.notifyDataChanged(frag.shownFriends);
            }
            // Any fetched batch moves nextPage on, so pulling up never refetches a short last page.
            if ((frag.moreFriends != null) && (frag.moreFriends.size() > 0))
                frag.nextPage = (1 + frag.nextPage);
        }
    }
}
