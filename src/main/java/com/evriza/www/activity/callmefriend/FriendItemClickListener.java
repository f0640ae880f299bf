package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.UserProfile;

final class FriendItemClickListener implements AdapterView.OnItemClickListener{
	final FriendMyActivity activity;
	
	FriendItemClickListener(FriendMyActivity activity) {
	        this.activity = activity;
	    }
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is reduced by 1, apparently because the list's first row is a header. Tapping
		// the header, or tapping with no friends shown, does nothing.
		if(activity.shownFriends!=null&&activity.shownFriends.size()>0){
			position=position-1;
			if(position>=0){
				// The return from the profile skips one reload.
				activity.skipResumeLoad = true;
				UserProfile profile=activity.shownFriends.get(position);
				if(profile!=null){
					 Intent intent=new Intent(activity.context,FriendPersonActivity.class);
					 intent.putExtra("num", profile.getNum());
					 // Request code 6 identifies the profile result in FriendMyActivity.
					 activity.startActivityForResult(intent, 6);
				}
			}
		}

	}

}
