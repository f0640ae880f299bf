package com.evriza.www.adapter;

import android.os.AsyncTask;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.net.RemoteApi;

public final class DeleteMessageTask extends AsyncTask<Object, Object, Object> {
	final SystemMsgAdapter adapter;

	public DeleteMessageTask(SystemMsgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The row to delete is read from adapter.deletePosition when the task runs, so that field
		// must be set before execute().
		BaseResponse response = RemoteApi.delSystemMessage(((SystemMessage) adapter.messages
				.get(adapter.deletePosition)).getId());
		if (response != null) {
			// The handler receives the server's success code as msg.what; a null response is
			// reported as 0.
			adapter.handler.sendEmptyMessage(response.getSuccess());
		} else {
			adapter.handler.sendEmptyMessage(0);
		}
		return null;
	}
}
