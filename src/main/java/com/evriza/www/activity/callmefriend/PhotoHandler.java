/*
 * Shows the photos that LoadPhotosTask stored on FriendPhotoActivity once message 1 arrives. The
 * adapter gets the list and each photo's string form via addNumber, and the no-data layout appears
 * when photos is null or empty. Any other code only hides the loading layout.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
  * Class  : FriendPhotoActivity.java
  * Function:米友照片handler
  */
 final class PhotoHandler extends Handler {
 	private FriendPhotoActivity activity;
 	PhotoHandler(FriendPhotoActivity activity) {
		this.activity = activity;
	}
 	@Override
 	public final void handleMessage(Message msg) {
 		activity.loadingLayout.setVisibility(View.GONE);
 		switch (msg.what) {
 		case 1:
 			if (activity.photos != null) {
 				activity.photoAdapter.notifyDataChanged(activity.photos);
 				// For example, three photos mean three addNumber calls, each with the element
 				// concatenated to an empty string.
 				for(int i=0;i<activity.photos.size();i++){
 					activity.photoAdapter.addNumber(activity.photos.get(i)+"");
 				}
 				//显示结果
 				if (activity.photos.size() > 0) {
 					activity.noDataLayout.setVisibility(View.GONE);
 				} else {
 					activity.noDataLayout.setVisibility(View.VISIBLE);
 				}
 			}else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
			}

 			break;
 		default:
 			break;
 		}
 	}

}
