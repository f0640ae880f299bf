/*
 * Binds a list of AddressEntry items to swipeable rows. Each row shows a name, an address and a
 * phone number, plus a selection checkbox and a swipe menu whose click starts a delete.
 * generateView inflates a row and attaches the swipe listener, and fillValues fills that row for a
 * position. notifyDataSetChanged(List) swaps in a new list and refreshes. The per-row listeners
 * are handed this adapter, so they work on the same list reference it holds.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evriza.www.entity.AddressEntry;
import com.evriza.www.swipe.SwipeLayout;
import com.evriza.www.swipe.adapter.SwipeBaseAdapter;
import com.evriza.yy.R;

import java.util.List;

public final class AddressAdapter extends SwipeBaseAdapter  {

	List<AddressEntry> addresses;
	Context context;
	Handler handler = new DeleteAddressHandler(this);
	int deletePosition;
	
	public AddressAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void fillValues(int position, View convertView) {
		TextView nameTv = (TextView) convertView
				.findViewById(R.id.tv_goods_address_name);
		TextView addressTv = (TextView) convertView
				.findViewById(R.id.tv_goods_address);
		TextView phoneTv = (TextView) convertView
				.findViewById(R.id.tv_address_num);
		CheckBox cb = (CheckBox) convertView.findViewById(R.id.check_isSelect);
		// 删除按钮跟着行现在的位置（行会被复用）
		convertView.findViewById(R.id.ll_menu).setOnClickListener(new DeleteAddressClickListener(AddressAdapter.this,
				position, (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position))));
		// With no list set yet, the row gets only its delete listener and keeps whatever text the
		// recycled view already held.
		if (addresses != null) {
			AddressEntry addressEntry = addresses.get(position);

			if (addressEntry != null) {
				nameTv.setText(addressEntry.getName());
				addressTv.setText(addressEntry.getAddress());
				phoneTv.setText(addressEntry.getPhone());
				// The listener is attached before setChecked, so if a recycled box changes state,
				// this entry's listener receives the change, not the previous row's.
				cb.setOnCheckedChangeListener(new SelectCheckListener(AddressAdapter.this,
						addressEntry, position));
				if (addressEntry.getIsSelect())
					cb.setChecked(true);
				else
					cb.setChecked(false);

			}
		}
	}

	@Override
	public final View generateView(int position, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.detail_order_item, parent, false);

		SwipeLayout swipeLayout = (SwipeLayout) v
				.findViewById(getSwipeLayoutResourceId(position));
		// Attached once, at the moment the row is inflated.
		swipeLayout.addSwipeListener(new SwipeOpenListener());
		return v;

	}



	@Override
	public final int getCount() {
		return addresses != null ? addresses.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id, whatever the position.
		return R.id.address_swipe;
	}

	/**
	 * Keeps the given list by reference. Passing null makes getCount return 0.
	 */
	public final void notifyDataSetChanged(List<AddressEntry> addresses) {
		this.addresses = addresses;
		super.notifyDataSetChanged();
	}

}
