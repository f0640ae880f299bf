/*
 * Background task that sends the do-not-disturb request for disturbType and posts the result to
 * MainActivity's callStateHandler. what carries the response's success value, or 0 when the call
 * returned null, and obj its event text.
 */
package com.evriza.www.activity.hall;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

//免打扰
final class DisturbRunnable implements Runnable {
	final MainActivity activity;
	DisturbRunnable(MainActivity activity,int disturbType){
		this.activity = activity;
		this.disturbType = disturbType;
	}
	private final int disturbType;
	public final void run() {
		BaseResponse response = RemoteApi.reqDisturb(disturbType);
		Message msg = activity.callStateHandler.obtainMessage();
		if(response != null){
		 msg.what = response.getSuccess();
		 msg.obj = response.getEvent();
		}else{//服务器异常
			msg.what = 0;
		}
		// arg1 is always 1 for this request.
		msg.arg1 = 1;
		msg.sendToTarget();
	}

}
