/*
 * Keeps a single selected address. Checking a row marks its item selected, clears every other item
 * and redraws the list so the other boxes uncheck; unchecking clears only this item. For example,
 * checking position 2 of 4 leaves only index 2 selected.
 */
package com.evriza.www.adapter;

import android.widget.CompoundButton;

import com.evriza.www.entity.AddressEntry;

final class SelectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddressAdapter adapter;
	private final AddressEntry item;
	private final int position;

	SelectCheckListener(AddressAdapter adapter, AddressEntry item,
			int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.item.setIsSelect(true);

			for (int i = 0; i < adapter.addresses.size(); i++) {
				if (i != position) {
					adapter.addresses.get(i).setIsSelect(false);
				}
			}

			adapter.notifyDataSetChanged();
		} else {
			this.item.setIsSelect(false);
		}
	}
}
