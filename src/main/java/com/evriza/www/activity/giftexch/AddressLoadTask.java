/*
 * Fetches the addresses of Constants.account on a background thread, then, back on the main
 * thread, hides the loading view and hands the list to the activity's adapter.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.view.View;

import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;

final class AddressLoadTask extends AsyncTask {
    final AddressManagerActivity activity;

    AddressLoadTask(AddressManagerActivity addressManagerActivity) {
        activity = addressManagerActivity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The result is written straight into the activity's field and read back in onPostExecute.
        activity.addresses = ShopService.getAddress(Constants.account);
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.loadingLayout.setVisibility(View.GONE);
        // A failed fetch leaves addresses null; the loading view is still hidden but the adapter
        // is not touched.
        if (activity.addresses != null)
            activity.adapter.notifyDataSetChanged(activity.addresses);
    }
}
