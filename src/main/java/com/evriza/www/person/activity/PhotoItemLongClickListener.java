/*
 * A long press outside edit mode starts edit mode: it shows the delete bar and selects the pressed
 * photo the same way PhotoItemClickListener does. Later selection changes are handled by taps.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.adapter.PhotoViewHolder;
import com.evriza.www.entity.Photo;

final class PhotoItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final PersonPhotoActivity activity;

	PhotoItemLongClickListener(final PersonPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		boolean isLongClick = false;
		Photo photo = this.activity.photos.get(position);
		PhotoViewHolder holder = (PhotoViewHolder) view
				.getTag();

		// In edit mode the long press does nothing.
		if (!this.activity.editMode) {
			this.activity.editMode = true;
			this.activity.gridView.setPadding(0, 0, 0, 0);
			this.activity.deleteLayout.setVisibility(View.VISIBLE);
			holder.selectIcon.setVisibility(View.VISIBLE);
			this.activity.photoAdapter.addNumber(position + "");
            this.activity.selectedPhotos.add(photo);
            isLongClick = true;
        }
        // Returns true only when edit mode was entered; otherwise the event is left unconsumed.
        return isLongClick;
	}
}
