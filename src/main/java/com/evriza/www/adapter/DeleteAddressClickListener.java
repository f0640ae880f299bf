package com.evriza.www.adapter;

import android.view.View;

import com.evriza.www.swipe.SwipeLayout;

/**
 * Starts deleting the address at its captured position. It first records that position on the
 * adapter, where DeleteAddressTask reads it, then starts the task and closes the swipe row.
 */
final class DeleteAddressClickListener implements View.OnClickListener {
	final AddressAdapter adapter;
	private final int position;
	private final SwipeLayout swipeLayout;

	DeleteAddressClickListener(AddressAdapter adapter, int position, SwipeLayout swipeLayout) {
		this.adapter = adapter;
		this.position = position;
		this.swipeLayout = swipeLayout;
	}

	@Override
	public void onClick(View v) {
		adapter.deletePosition = position;
		new DeleteAddressTask(adapter).execute();
		swipeLayout.close();
	}
}
