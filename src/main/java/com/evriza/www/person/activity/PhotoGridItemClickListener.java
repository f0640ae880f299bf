/*
 * Any tap on the photo grid opens PersonPhotoActivity for the current account; the position and id
 * are ignored.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.Constants;

final class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	private final PersonActivity activity;

	PhotoGridItemClickListener(final PersonActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context,
				PersonPhotoActivity.class);
		// Turns the numeric account into a String for the key_num extra.
		intent.putExtra("key_num", Constants.account
				+ "");
		this.activity.startActivity(intent);
	}
}
