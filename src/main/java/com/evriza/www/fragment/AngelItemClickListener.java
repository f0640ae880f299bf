package com.evriza.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.activity.callmefriend.FriendPersonActivity;
import com.evriza.www.entity.UserProfile;

final class AngelItemClickListener
        implements AdapterView.OnItemClickListener
{
    final HallAngelFrag frag;

    AngelItemClickListener(HallAngelFrag paramHallAngelFrag)
    {
        frag = paramHallAngelFrag;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        if ((frag.friends != null) && (frag.friends.size() > 0))
        {
            // positions are offset by one for the list's header row
            int i = paramInt - 1;
            // Position 0 is the header row; it yields -1 and does nothing.
            if (i >= 0)
            {
                // Keeps the next resume from reloading, preserving the list when returning from
                // the profile.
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
