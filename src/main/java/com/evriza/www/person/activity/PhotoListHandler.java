/*
 * Handles results on the UI thread for loading and deleting photos. Every message first hides the
 * spinner and the delete bar. Code 1 is a deletion that worked, code 2 is a finished load from
 * PhotoLoadTask, and any other code counts as a failed deletion.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class PhotoListHandler extends Handler {
	private final PersonPhotoActivity activity;

	PhotoListHandler(final PersonPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		this.activity.deleteLayout.setVisibility(View.GONE);
		this.activity.gridView.setPadding(0, 0, 0, 0);
		switch (msg.what) {
		case 1: {
			ToastUtil.showToast(this.activity, "删除成功");
			this.activity.photoAdapter
					.deletePhoto(this.activity.selectedPhotos);
			this.activity.editMode = false;
			this.activity.selectedPhotos.clear();
			break;
		}
		case 2: {
			if (this.activity.photos != null) {
				this.activity.photoAdapter
						.notifyDataChanged(this.activity.photos);
				for (int i = 0; i < this.activity.photos.size(); i++) {
					this.activity.photoAdapter.addNumber(this.activity.photos.get(i) + "");
				}
				// A list with no photos shows the empty layout, the same as a null list.
				if (this.activity.photos.size() > 0) {
					this.activity.noDataLayout.setVisibility(View.GONE);
				} else {
					this.activity.noDataLayout.setVisibility(View.VISIBLE);
				}
			} else {
				this.activity.noDataLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
		default: {
			ToastUtil.showToast(this.activity, "删除失败");
			// On failure, selectedPhotos keeps its entries here.
			this.activity.editMode = false;
			break;
		}
		}
	}
}
