package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.adapter.FindFriendTagAdapter;
import com.evriza.www.net.FriendService;

import java.util.List;
import java.util.Map;

/**
 * 加载数据task
 * 
 * 
 */
public final class FriendFastDataTask extends AsyncTask {
	/**
	 * Every field this task reads or writes lives on the fragment; the task itself keeps no state.
	 */
	final FriendFastFragment A;

	@Override
	protected final Object doInBackground(Object... arg0) {
		A.tagsByGroup=FriendService.getTag();
		// the same lists that the adapters below show, so a tag selected in a list shows in its grid
		A.girlTags=A.tagsByGroup.get("female");
		A.boyTags=A.tagsByGroup.get("male");
		return A.tagsByGroup;
	}

	/**为view绑定数据*/
	@Override
	protected final void onPostExecute(Object result) {
		// The result is the map returned from doInBackground, so the cast holds unless getTag
		// returns something else.
		@SuppressWarnings({ "unchecked" })
		Map<String, List>  map=(Map<String, List> ) result;
		super.onPostExecute(result);

		// A missing "male" or "female" key hands the adapter a null list.
		A.boyTagAdapter = new FindFriendTagAdapter(A.context, map.get("male"));
		A.girlTagAdapter = new FindFriendTagAdapter(A.context, map.get("female"));
		A.boyGrid.setAdapter(A.boyTagAdapter);
		A.girlGrid.setAdapter(A.girlTagAdapter);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		super.onProgressUpdate((Void[]) values);
	}

	public FriendFastDataTask(final FriendFastFragment a) {

		A = a;
	}

}
