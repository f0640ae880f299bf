package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class PersonAddressUpdateTask extends AsyncTask {
	final PersonBaseInfoActivity activity;
	private PersonAddressUpdateTask(PersonBaseInfoActivity paramPersonBaseInfoActivity)
	{
			super();
			 this.activity = paramPersonBaseInfoActivity;
	}
	PersonAddressUpdateTask(PersonBaseInfoActivity paramPersonBaseInfoActivity, byte unused)
	{
			this(paramPersonBaseInfoActivity);
	}
	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams)
	{
	    // The selected city ids are sent with the account turned into a string.
	    BaseResponse localBaseResponse = RemoteApi.updateAddr(Constants.account + "", activity.cityIds);
	    Message localMessage = activity.resultHandler.obtainMessage();
	    if (localBaseResponse != null)
	    {
		  // The success code is shifted by 2 so the shared resultHandler can tell address results
		  // from birthday results; for example, success 1 arrives as 3.
		  localMessage.what = (2 + localBaseResponse.getSuccess());
		  localMessage.obj = localBaseResponse.getEvent();
	    }  
	    else
		  localMessage.what = -1;
		  // The message is sent on both paths, so the handler always gets a reply.
		  localMessage.sendToTarget();
		  return null;
     }
}
