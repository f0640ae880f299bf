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

    ActiveFriendItemClickListener(HallActiveFriendFrag paramHallActiveFriendFrag)
    {
        frag = paramHallActiveFriendFrag;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // An empty or null list ignores taps, which covers taps made before the first load
        // completes.
        if ((frag.friends != null) && (frag.friends.size() > 0))
        {
            // positions are offset by one for the list's header row
            int i = paramInt - 1;
            // Tapping the header row gives -1 and is ignored.
            if (i >= 0)
            {
                // Set before starting the activity so the fragment's next onResume skips its
                // reload.
                frag.skipResume = true;
                UserProfile localUserProfile = frag.friends.get(i);
                if (localUserProfile != null)
                {
                    Intent localIntent = new Intent(frag.context, FriendPersonActivity.class);
                    localIntent.putExtra("num", localUserProfile.getNum());
                    frag.startActivity(localIntent);
                }
            }
        }
    }
}
