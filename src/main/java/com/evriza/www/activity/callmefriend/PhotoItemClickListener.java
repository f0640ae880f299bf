/*
 * Opens PersonBigPhotoActivity for the tapped photo, passing its position and the whole photos
 * list so the viewer can start at that item.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.person.activity.PersonBigPhotoActivity;

import java.io.Serializable;

/**
 * Class  : FriendPhotoActivity.java
 * Function:米友相册Item点击事件监听器-点击大图
 */
final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	private FriendPhotoActivity activity;

	PhotoItemClickListener(FriendPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, PersonBigPhotoActivity.class);
		intent.putExtra("key_position", position);
		// The cast needs the runtime list to be Serializable, or it throws ClassCastException; a
		// null photos list passes the cast and is sent as null.
		intent.putExtra("key_photos", (Serializable) activity.photos);
		activity.startActivity(intent);
	}
}
