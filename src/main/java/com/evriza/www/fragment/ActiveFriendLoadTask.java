/*
 * Fetches active friends from HallService on a background thread into the fragment's shared lists,
 * then sends message 0 to the fragment's handler whether or not the request threw. A refresh
 * replaces friends with the first page; otherwise the page at nextPage is fetched and appended,
 * and the handler later advances nextPage.
 */
package com.evriza.www.fragment;

import android.os.AsyncTask;

import com.evriza.www.net.HallService;

final class ActiveFriendLoadTask extends AsyncTask
{
    final HallActiveFriendFrag frag;

    ActiveFriendLoadTask(HallActiveFriendFrag fragment)
    {
        frag = fragment;
    }

    private Void fetchFriends()
    {
        try
        {
            // With refreshing false and friends null, no request is made and only message 0 is
            // sent.
            if (frag.refreshing)
            {
                frag.friends = HallService.activeFriend(frag.type, frag.firstPage);
            }
            else if (frag.friends != null)
            {
                frag.moreFriends = HallService.activeFriend(frag.type, frag.nextPage);
                if (frag.moreFriends != null)
                    frag.friends.addAll(frag.moreFriends);
            }
            frag.handler.sendEmptyMessage(0);
        }
        catch (Exception e)
        {
            // A failed request ends the refresh as well.
            frag.handler.sendEmptyMessage(0);
        }
        return null;
    }

    protected final Object doInBackground(Object[] params)
    {
        return fetchFriends();
    }

    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if ((frag.listView != null) && (frag.adapter != null))
            frag.adapter.notifyDataSetChanged();
    }
}
