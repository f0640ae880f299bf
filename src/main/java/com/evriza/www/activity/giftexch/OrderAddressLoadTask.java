/*
 * Loads the account's saved addresses for CommitOrderActivity on a worker thread into
 * activity.addresses. onPostExecute hides the loading layout in every case. With at least one
 * address, the first becomes selectedAddress and its name, phone and address are shown. With a
 * null or empty list, selectedAddress is left untouched and the add-address hint is shown instead.
 */
package com.evriza.www.activity.giftexch;

import android.os.AsyncTask;
import android.view.View;

import com.evriza.www.entity.Constants;
import com.evriza.www.net.ShopService;

/**
 * 地址加载
 */
final class OrderAddressLoadTask extends AsyncTask<Void, Void, Void> {
    final CommitOrderActivity activity;

    OrderAddressLoadTask(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        activity.addresses = ShopService.getAddress(Constants.account);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.loadingLayout.setVisibility(View.GONE);
        if (activity.addresses != null && activity.addresses.size() > 0) {
            // 默认选中第一个
            activity.selectedAddress = activity.addresses.get(0);
            // 显示数据
            activity.addAddressHint.setVisibility(View.GONE);
            activity.manNameText.setText(activity.selectedAddress.getName());
            activity.manPhoneText.setText(activity.selectedAddress.getPhone());
            activity.manAddressText.setText(activity.selectedAddress
                    .getAddress());
        } else {
            activity.addAddressHint.setVisibility(View.VISIBLE);
        }
    }
}
