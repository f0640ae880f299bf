/*
 * Applies a delete result on the handler's thread: what 1 removes the adapter's entry at
 * deletePosition and redraws with that list, and any other code shows a failure toast.
 */
package com.evriza.www.adapter;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class DeleteAddressHandler extends Handler{
	final AddressAdapter adapter;

	DeleteAddressHandler(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.addresses.remove(adapter.deletePosition);
			adapter.notifyDataSetChanged(adapter.addresses);
			break;
		default:
			ToastUtil.showToast(adapter.context, "删除失败");
			break;
		}
	}
}
