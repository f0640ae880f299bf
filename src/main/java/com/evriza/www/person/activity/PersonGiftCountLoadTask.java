/*
 * Loads the received and sent gift counts in the background, formats them into the two tab titles,
 * and asks the gift handler to show them with message 3.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserCounts;
import com.evriza.www.net.GiftApi;
import com.evriza.yy.R;

final class PersonGiftCountLoadTask extends AsyncTask {
	final PersonGiftActivity activity;
	
	PersonGiftCountLoadTask(PersonGiftActivity giftActivity){

		activity = giftActivity;
	}
	
	private UserCounts loadGiftCount(){
		
		try {
			// The count request is made twice, taking index 0 as received and index 1 as sent. An
			// exception leaves any count not yet assigned unchanged.
			activity.inCount = GiftApi.reqGiftNumber(Constants.account).get(0);
			activity.outCount = GiftApi.reqGiftNumber(Constants.account).get(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
 @Override
 protected final  Object doInBackground(Object[] params) {
		 
		 return loadGiftCount();
	}
 
 
 @Override
 protected final  void onPostExecute(Object result) {
	 
	    // Runs on the UI thread after the load, and builds the titles even when loading failed,
	    // from whatever counts the activity holds.
	    activity.inTitle = String.format(activity.context.getString(R.string.giftInTitle), activity.inCount);
	    activity.outTitle = String.format(activity.context.getString(R.string.giftOutTitle), activity.outCount);
		activity.handler.sendEmptyMessage(3);

	}

}
