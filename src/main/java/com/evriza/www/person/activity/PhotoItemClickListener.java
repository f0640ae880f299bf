/*
 * In edit mode, a tap toggles the photo's selection. The check mark, the adapter's position number
 * and selectedPhotos are updated together, and edit mode ends when the last photo is deselected.
 * Outside edit mode, a tap opens PersonBigPhotoActivity at the tapped position with the whole
 * photo list.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.adapter.PhotoViewHolder;
import com.evriza.www.entity.Photo;

import java.io.Serializable;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	private final PersonPhotoActivity activity;

	PhotoItemClickListener(final PersonPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Photo photo = this.activity.photos.get(position);
		// Works only if the adapter stored a PhotoViewHolder as the view's tag; otherwise the cast
		// throws.
		PhotoViewHolder holder = (PhotoViewHolder) view
				.getTag();
		if (this.activity.editMode) {
			// The check mark, the adapter's position number and selectedPhotos must change together to
			// stay in step.
			if (this.activity.selectedPhotos.contains(photo)) {
				holder.selectIcon.setVisibility(View.GONE);
				this.activity.photoAdapter.delNumber(position + "");
				this.activity.selectedPhotos.remove(photo);
			} else {
				holder.selectIcon.setVisibility(View.VISIBLE);
				this.activity.photoAdapter.addNumber(position + "");
				this.activity.selectedPhotos.add(photo);
			}
			// For example, long-pressing one photo and then tapping it again leaves 0 selected,
			// which hides the delete bar.
			if (this.activity.selectedPhotos.size() == 0) {
				this.activity.deleteLayout.setVisibility(View.GONE);
				this.activity.editMode = false;
			}
		} else {
			Intent intent = new Intent(this.activity.context,
					PersonBigPhotoActivity.class);
			intent.putExtra("key_position", position);
			intent.putExtra("key_num", this.activity.userNum);
			// The cast selects putExtra's Serializable overload, so the list must really be
			// Serializable at runtime.
			intent.putExtra("key_photos",
					(Serializable) this.activity.photos);
			this.activity.startActivity(intent);
		}
	}
}
