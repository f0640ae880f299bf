/*
 * Fetches the phone-setting data in the background into the activity's shared phoneInfo, then
 * fills the call-times list to cover weekday codes 1 to 7 by adding a default TimeSlot for each
 * code not found and sorting the result. onPostExecute always sends message 0 to the activity's
 * handler, which reads phoneInfo on the UI thread.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.TimeSlot;
import com.evriza.www.net.RemoteApi;

import java.util.Collections;
import java.util.List;

final class CallTimesLoadTask extends AsyncTask<Object, Object, Object> {
    private final PersonSetPhoneActivity activity;

	CallTimesLoadTask(final PersonSetPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		this.activity.phoneInfo = RemoteApi
				.reqMeterCenterPhoneSetData();
		if (this.activity.phoneInfo == null) {
			// A failed fetch leaves phoneInfo null, and message 0 is still sent after this return.
			return null;
		} else if (this.activity.phoneInfo.getCalltimesList().size() < 7) {
			// add a default entry for every weekday the server left out
			List<TimeSlot> listTimes = this.activity.phoneInfo
					.getCalltimesList();
			// Joins every slot's getWd() into one string so presence can be checked with contains;
			// slots with wd 1, 3 and 5 give "135", so 2, 4, 6 and 7 are added.
			String content = "";
			for (int i = 0; i < listTimes.size(); i++) {
				content += listTimes.get(i).getWd();
			}

			if (!content.contains("1")) {
				listTimes.add(new TimeSlot(1, "1", "", ""));
			}
			if (!content.contains("2")) {
				listTimes.add(new TimeSlot(2, "1", "", ""));
			}
			if (!content.contains("3")) {
				listTimes.add(new TimeSlot(3, "1", "", ""));
			}
			if (!content.contains("4")) {
				listTimes.add(new TimeSlot(4, "1", "", ""));
			}
			if (!content.contains("5")) {
				listTimes.add(new TimeSlot(5, "1", "", ""));
			}
			if (!content.contains("6")) {
				listTimes.add(new TimeSlot(6, "1", "", ""));
			}
			if (!content.contains("7")) {
				listTimes.add(new TimeSlot(7, "1", "", ""));
			}
			// Collections.sort needs TimeSlot to be Comparable, and puts added slots in their
			// place among the existing ones.
			Collections.sort(listTimes);
			this.activity.phoneInfo.setCalltimesList(listTimes);
		}
		return null;
	}

    @Override
	protected final void onPostExecute(final Object result) {
		// Runs on the UI thread after doInBackground, whether or not phoneInfo was loaded.
		this.activity.handler.sendEmptyMessage(0);
	}
}
