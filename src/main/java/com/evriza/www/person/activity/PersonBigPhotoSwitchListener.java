/*
 * Keeps the big-photo activity's current photo, position, image and shown name in step with the
 * photo the switching view moves to.
 */
package com.evriza.www.person.activity;

import android.view.View;

import com.evriza.www.view.PhotoSwitchListener;

final class PersonBigPhotoSwitchListener implements PhotoSwitchListener 
{
	final PersonBigPhotoActivity activity;

	PersonBigPhotoSwitchListener(PersonBigPhotoActivity photoActivity)
	{
		activity = photoActivity;
	}

	@Override
	public final void onSwitched(View view, int position) 
	{
		// With no photo list loaded a switch changes nothing; otherwise position indexes the list
		// directly.
		if(activity.photos!=null)
		{
			activity.currentPhoto = activity.photos.get(position);
			activity.currentPosition = position;
			activity.currentImg = activity.currentPhoto.getImg();
			activity.photoNameView.setText(activity.currentPhoto.getName());
			return;
		}
	}

}
