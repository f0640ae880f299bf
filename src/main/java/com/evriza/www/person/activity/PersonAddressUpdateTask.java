/*
 * Sends the base-info screen's selected city ids for the current account to the server in the
 * background and posts the outcome to the activity's result handler.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class PersonAddressUpdateTask extends AsyncTask {
	final PersonBaseInfoActivity activity;
	PersonAddressUpdateTask(PersonBaseInfoActivity baseInfoActivity)
	{
			super();
			 this.activity = baseInfoActivity;
	}
	@Override
	protected final Object doInBackground(Object[] params)
	{
	    // The selected city ids are sent with the account turned into a string.
	    BaseResponse response = RemoteApi.updateAddr(Constants.account + "", activity.cityIds);
	    Message message = activity.resultHandler.obtainMessage();
	    if (response != null)
	    {
		  // The success flag is offset by 2, so a success value of 1 posts what 3 and 0 posts 2,
		  // whereas the birthday task posts its raw value to the same handler.
		  message.what = (2 + response.getSuccess());
		  message.obj = response.getEvent();
	    }  
	    else
		  message.what = -1;
		  // Runs after both branches, so a null response is still posted, with what -1.
		  message.sendToTarget();
		  return null;
     }
}
