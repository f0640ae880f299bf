package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class PersonBirthdayUpdateTask extends AsyncTask {
	final PersonBaseInfoActivity activity;
	private PersonBirthdayUpdateTask(PersonBaseInfoActivity paramPersonBaseInfoActivity)
	{
			super();
			 this.activity = paramPersonBaseInfoActivity;
	}
	PersonBirthdayUpdateTask(PersonBaseInfoActivity paramPersonBaseInfoActivity, byte unused)
	{
			this(paramPersonBaseInfoActivity);
	}
	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams)
	{
	    // The text in birthdayText is sent as is.
	    BaseResponse baseResponse = RemoteApi.updateBirthday(Constants.account + "", activity.birthdayText);
	    Message localMessage = activity.resultHandler.obtainMessage();
	    if (baseResponse != null)
	    {
		  // Unlike the address task, the success code is passed through unshifted, so birthday
		  // results use the low codes.
		  localMessage.what = baseResponse.getSuccess();
		  localMessage.obj = baseResponse.getEvent();
	    }  
	    else
		  localMessage.what = -1;
		  // The message is always sent, so the handler can dismiss its progress UI.
		  localMessage.sendToTarget();
		  return null;
     }

}
