package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * Handles list results for FriendMyActivity. Message 0 means data loaded and 4 means no more data.
 */
final class FriendListHandler extends Handler {

    final FriendMyActivity activity;
    
    FriendListHandler(FriendMyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
    	super.handleMessage(msg);
        if(msg.what==0){
        	if(activity.friends!=null){
        		// shownFriends is cleared and refilled, so it becomes a copy of the current
        		// friends list; the adapter shows that copy, which only this thread changes.
        		activity.shownFriends.clear();
        		activity.shownFriends.addAll(activity.friends);
        		
        		activity.friendAdapter.notifyDataChanged(activity.shownFriends);
        	}
        	// The spinner is hidden and the list reset even when friends is null.
        	activity.loadingLayout.setVisibility(View.GONE);
        	activity.loading = false;
        }
        //没有更多数据 
        else if (msg.what == 4) {
			// Passing 0 turns off pull-to-load-more before the toast is shown.
			activity.friendList.setPullLoadMore(0);
			ToastUtil.showToast(activity.context, "暂无更多内容");
		}
    
    }
}
