package com.evriza.www.activity.giftexch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.AddressEntry;

/**
 * Opens the address form in edit mode, prefilled with the tapped entry.
 */
final class AddressItemClickListener implements
        AdapterView.OnItemClickListener {
    final AddressManagerActivity activity;

    AddressItemClickListener(AddressManagerActivity addressmanageractivity) {
        activity = addressmanageractivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
                  long l) {
        Intent intent = new Intent(activity.context, FillInOrderActivity.class);
        // The position indexes the list directly, so this assumes the list has no header rows and
        // matches what the adapter shows.
        intent.putExtra("aid", ((AddressEntry)activity.addresses.get(i)).getId());
        intent.putExtra("name", ((AddressEntry)activity.addresses.get(i)).getName());
        intent.putExtra("phone", ((AddressEntry)activity.addresses.get(i)).getPhone());
        intent.putExtra("address",((AddressEntry)activity.addresses.get(i)).getAddress());
        intent.putExtra("isUpdate", true);
        activity.startActivity(intent);
    }
}
