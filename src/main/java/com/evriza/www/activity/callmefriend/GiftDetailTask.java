/*
 * Loads a gift's details off the main thread. It stores GiftApi's result for the detail's num and
 * pid in detail.gift, then sends message 0 to the detail's handler.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.net.GiftApi;

final class GiftDetailTask extends AsyncTask{
	final FriendGiftDetail detail;
	
	GiftDetailTask(FriendGiftDetail detail) {
		this.detail = detail;
    }

    private Void loadGiftDetail(){
    	try{
	    	// If the request throws, the exception is only printed and no message reaches the
	    	// handler.
	    	detail.gift = GiftApi.reqGiftDetail(detail.num,detail.pid);
			detail.handler.sendEmptyMessage(0);
    	}catch (Exception e) {
			 e.printStackTrace();
		 }
		 return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadGiftDetail();
	}
	
	@Override
	protected final void onPostExecute(Object obj) {
		
	}


}
