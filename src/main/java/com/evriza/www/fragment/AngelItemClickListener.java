/*
 * Starts FriendPersonActivity with the tapped user's number under the extra "num", reading the
 * user from HallAngelFrag's friends list; an empty list or a header tap does nothing.
 */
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

    AngelItemClickListener(HallAngelFrag fragment)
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
                // Set before leaving so the fragment's onResume returns early; that onResume never
                // reloads, so this only clears the flag.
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
