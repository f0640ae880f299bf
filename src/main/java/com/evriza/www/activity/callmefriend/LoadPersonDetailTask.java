/*
 * Fetches a friend's profile and call plan for FriendPersonActivity on a worker thread, keyed by
 * the intent's "num" extra, and stores both on the activity. Message 5 tells the handler the call
 * plan is ready. onPostExecute then sends 2 when the profile is missing, 3 when it carries an
 * event, and 1 when it loaded normally.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.TimeSlot;
import com.evriza.www.net.FriendService;
import com.evriza.www.net.RemoteApi;

import java.util.Collections;
import java.util.List;

/**
 * Class  : FriendPersonActivity.java
 * Function:加载米友信息
 */
final class LoadPersonDetailTask extends AsyncTask<Object, Object, Void> {
	private FriendPersonActivity activity;

	LoadPersonDetailTask(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		try
		{
			// The intent is kept on the activity, where the follow and blacklist tasks later read
			// "num" from it.
			activity.intent = activity.getIntent();
			activity.friend = FriendService.getDetailUserData(activity.intent.getStringExtra("num"));
			activity.callPlan = RemoteApi.reqMeterDetailPhoneSetData(activity.intent.getStringExtra("num"));
			if (activity.callPlan == null) {
				activity.callPlan = new CallPlan();
			}
			// Fills the plan to one slot per weekday, 1 to 7. Example: slots with wd "2" and "6"
			// give wd "26", so slots 1, 3, 4, 5 and 7 are added and the sort restores day order. A
			// plan with 7 or more slots is left alone.
			if (activity.callPlan.getCalltimesList().size() < 7) {
				List<TimeSlot> times = activity.callPlan.getCalltimesList();
				String wd = "";
				for (int i = 0; i < times.size(); i++) {
					wd+=times.get(i).getWd();
				}
				if (!wd.contains("1")) times.add(new TimeSlot(1,"1","",""));
				if (!wd.contains("2")) times.add(new TimeSlot(2,"1","",""));
				if (!wd.contains("3")) times.add(new TimeSlot(3,"1","",""));
				if (!wd.contains("4")) times.add(new TimeSlot(4,"1","",""));
				if (!wd.contains("5")) times.add(new TimeSlot(5,"1","",""));
				if (!wd.contains("6")) times.add(new TimeSlot(6,"1","",""));
				if (!wd.contains("7")) times.add(new TimeSlot(7,"1","",""));
				Collections.sort(times);
				activity.callPlan.setCalltimesList(times);
			}
			activity.handler.sendEmptyMessage(5);
		} catch (Exception e) {}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		Message message = activity.handler.obtainMessage();
		// 请求异常
		if (activity.friend == null) {
			message.what = 2;

		} else if (!activity.friend.getEvent().equals("")) {
			message.obj = activity.friend.getEvent();
			message.what = 3;
		} else {
			message.what = 1;
		}
		message.sendToTarget();
	}
}
