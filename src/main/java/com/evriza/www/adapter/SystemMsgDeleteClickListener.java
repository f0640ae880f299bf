/*
 * Deletes one system message row on tap: it records the row's index on the adapter, starts a
 * DeleteMessageTask and closes the row's swipe layout.
 */
package com.evriza.www.adapter;

import android.view.View;

import com.evriza.www.swipe.SwipeLayout;

final class SystemMsgDeleteClickListener implements View.OnClickListener{
	final SystemMsgAdapter adapter;
	private final int position;
	private final SwipeLayout layout;

	SystemMsgDeleteClickListener(SystemMsgAdapter adapter, int position, SwipeLayout layout) {
		this.adapter = adapter;
		this.position=position;
		this.layout=layout;
	}

	@Override
	public void onClick(View view) {
		adapter.deletePosition = position;
		new DeleteMessageTask(adapter).execute();
        layout.close();
	}
}
