/*
 * Opens FriendPersonActivity when a row of HallActiveFriendFrag's list is tapped. It looks the
 * user up in the fragment's friends list and passes that user's number under the extra "num"; an
 * empty list or a tap on the header row does nothing.
 */
package com.evriza.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.activity.callmefriend.FriendPersonActivity;
import com.evriza.www.entity.UserProfile;

final class ActiveFriendItemClickListener
        implements AdapterView.OnItemClickListener
{
    final HallActiveFriendFrag frag;

    ActiveFriendItemClickListener(HallActiveFriendFrag fragment)
    {
        frag = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if ((frag.friends != null) && (frag.friends.size() > 0))
        {
            // positions are offset by one for the list's header row
            int i = position - 1;
            if (i >= 0)
            {
                // Set before starting the activity so the fragment's next onResume returns early
                // instead of reloading, and the list keeps its contents when the user comes back.
                frag.skipResume = true;
                UserProfile user = frag.friends.get(i);
                if (user != null)
                {
                    Intent intent = new Intent(frag.context, FriendPersonActivity.class);
                    intent.putExtra("num", user.getNum());
                    frag.startActivity(intent);
                }
            }
        }
    }
}
