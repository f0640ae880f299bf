/*
 * Lists call results, and each row shows a time and a message. The list is given through
 * notifyDataChanged, and the count is zero until then.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.entity.CallResult;
import com.evriza.yy.R;

import java.util.List;

public final class DetailCallAdapter extends InflaterBaseAdapter {
	/**
	 * Overwritten on every getView call, so it refers only to the row being bound now.
	 */
	private DetailCallViewHolder holder;
	private List<CallResult> records;

	public DetailCallAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return records != null ? records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new DetailCallViewHolder();
			convertView = getInflaterView(R.layout.detail_call_list_item);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_call_status);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_call_layout);
			convertView.setTag(holder);
		} else {
			holder = (DetailCallViewHolder) convertView.getTag();
		}

		if (records != null) {
			CallResult record = records.get(position);
			holder.timeText.setText(record.getTime());
			holder.statusText.setText(record.getMsg());
		}
		return convertView;
	}

	/**
	 * Keeps the given list reference and redraws the attached view.
	 */
	public void notifyDataChanged(List<CallResult> items) {
		this.records = items;
		notifyDataSetChanged();
	}
}
