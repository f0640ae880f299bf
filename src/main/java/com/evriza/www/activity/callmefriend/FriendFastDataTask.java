/*
 * Loads friend-search tags grouped by sex in the background and binds them to the fragment's two
 * grids. doInBackground stores the whole map and its "female" and "male" lists on the fragment.
 * onPostExecute, on the UI thread, wraps the same lists in new adapters for boyGrid and girlGrid.
 * The fragment's context and both grids must exist before the task finishes.
 */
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
	final FriendFastFragment fragment;

	/**
	 * The returned map is the result that onPostExecute receives.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		fragment.tagsByGroup=FriendService.getTag();
		// the same lists that the adapters below show, so a tag selected in a list shows in its grid
		fragment.girlTags=fragment.tagsByGroup.get("female");
		fragment.boyTags=fragment.tagsByGroup.get("male");
		return fragment.tagsByGroup;
	}

	/**为view绑定数据*/
	@Override
	protected final void onPostExecute(Object result) {
		@SuppressWarnings({ "unchecked" })
		Map<String, List>  map=(Map<String, List> ) result;
		super.onPostExecute(result);

		// A missing "male" or "female" key gives the adapter a null list.
		fragment.boyTagAdapter = new FindFriendTagAdapter(fragment.context, map.get("male"));
		fragment.girlTagAdapter = new FindFriendTagAdapter(fragment.context, map.get("female"));
		fragment.boyGrid.setAdapter(fragment.boyTagAdapter);
		fragment.girlGrid.setAdapter(fragment.girlTagAdapter);
	}

	/**
	 * Adds nothing to the default; the task never publishes progress.
	 */
	@Override
	protected final void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

	public FriendFastDataTask(final FriendFastFragment fragment) {

		this.fragment = fragment;
	}

}
