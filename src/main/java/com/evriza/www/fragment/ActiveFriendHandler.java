package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;

final class ActiveFriendHandler extends Handler
{
    final HallActiveFriendFrag frag;

    ActiveFriendHandler(HallActiveFriendFrag paramHallActiveFriendFrag)
    {
        frag = paramHallActiveFriendFrag;
    }

    /**
     * Only message 0 is handled; it is sent after every successful fetch.
     */
    public final void handleMessage(Message paramMessage)
    {
        if (paramMessage.what == 0)
        {
            frag.listView.onRefreshComplete();
            frag.loadingLayout.setVisibility(8);
            frag.refreshing = false;
            if (frag.friends != null)
            {
                frag.shownFriends.clear();
                frag.shownFriends.addAll(frag.friends);
                frag.adapter.notifyDataChanged(frag.shownFriends);
            }
            // A batch of ten or more is taken to mean another page exists; a shorter batch leaves
            // nextPage unchanged so pulling up refetches the same page.
            if ((frag.moreFriends != null) && (frag.moreFriends.size() > 9))
                frag.nextPage = (1 + frag.nextPage);
        }
    }
}
