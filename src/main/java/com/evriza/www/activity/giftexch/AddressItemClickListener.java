/*
 * Handles a tap on a row of the address manager list by opening FillInOrderActivity in edit mode,
 * with the tapped address's id, name, phone and address as intent extras. The tap position indexes
 * straight into activity.addresses, so that list must hold the rows the adapter shows.
 */
package com.evriza.www.activity.giftexch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AddressItemClickListener implements
        AdapterView.OnItemClickListener {
    final AddressManagerActivity activity;

    AddressItemClickListener(AddressManagerActivity addressManagerActivity) {
        activity = addressManagerActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                  long id) {
        Intent intent = new Intent(activity.context, FillInOrderActivity.class);
        intent.putExtra("aid", activity.addresses.get(position).getId());
        intent.putExtra("name", activity.addresses.get(position).getName());
        intent.putExtra("phone", activity.addresses.get(position).getPhone());
        intent.putExtra("address", activity.addresses.get(position).getAddress());
        // isUpdate makes FillInOrderActivity prefill its fields and, on confirm, update the
        // address rather than add one.
        intent.putExtra("isUpdate", true);
        activity.startActivity(intent);
    }
}
