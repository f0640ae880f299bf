/*
 * Deletes the address at adapter.deletePosition on a background thread through ShopService. It
 * then posts the response's success code to the adapter's handler as an empty message, or 0 when
 * no response came back.
 */
package com.evriza.www.adapter;

import android.os.AsyncTask;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;

final class DeleteAddressTask extends AsyncTask<Object, Object, Object> {
	final AddressAdapter adapter;

	DeleteAddressTask(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(Object... params) {
		BaseResponse response = ShopService.delAddress(Constants.account,
				adapter.addresses.get(adapter.deletePosition).getId());
		if (response != null) {
			adapter.handler.sendEmptyMessage(response.getSuccess());
		} else {
			adapter.handler.sendEmptyMessage(0);
		}
		return null;
	}
}
