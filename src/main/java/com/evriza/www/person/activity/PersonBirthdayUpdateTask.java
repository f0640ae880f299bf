/*
 * Sends the entered birthday text for the current account to the server in the background and
 * posts the result to the base-info activity's result handler.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class PersonBirthdayUpdateTask extends AsyncTask {
	final PersonBaseInfoActivity activity;
	PersonBirthdayUpdateTask(PersonBaseInfoActivity baseInfoActivity)
	{
			super();
			 this.activity = baseInfoActivity;
	}
	@Override
	protected final Object doInBackground(Object[] params)
	{
	    BaseResponse response = RemoteApi.updateBirthday(Constants.account + "", activity.birthdayText);
	    Message message = activity.resultHandler.obtainMessage();
	    if (response != null)
	    {
		  // The raw success flag is posted, while the address task adds 2 before posting to the
		  // same handler.
		  message.what = response.getSuccess();
		  message.obj = response.getEvent();
	    }  
	    else
		  message.what = -1;
		  // Sent on both paths, with -1 marking a missing response.
		  message.sendToTarget();
		  return null;
     }

}
