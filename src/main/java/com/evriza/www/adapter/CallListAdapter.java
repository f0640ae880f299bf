/*
 * Shows call records in one of two modes, chosen by type at construction. With type 0 the money
 * field shows the shortened start time, and the time, line and evaluation views are hidden. With
 * any other type it shows the score and an evaluation label whose click goes to
 * EvaluateClickListener. Both modes then fill the number, minutes and time fields from the record.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.CallDetail;
import com.evriza.yy.R;

import java.util.List;

public final class CallListAdapter extends InflaterBaseAdapter {
	Context context;
	private List<CallDetail> calls;
	/**
	 * Fixed for each adapter; only 0 is special-cased, and every other value takes the scored
	 * layout.
	 */
	private int type;

	public CallListAdapter(Context context, int type) {
		super(context);
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		return calls != null ? calls.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.calls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallListViewHolder holder = null;
		if (convertView == null) {
			holder = new CallListViewHolder();
			convertView = getInflaterView(R.layout.person_call_list_item);
			holder.objText = (TextView) convertView.findViewById(R.id.tv_call_obj);
			holder.totalTimeText = (TextView) convertView.findViewById(R.id.tv_call_totaltime);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_call_time);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_call_money);
			holder.evalText = (TextView) convertView.findViewById(R.id.tv_eval);
			holder.line = convertView.findViewById(R.id.third_line);
			convertView.setTag(holder);
		} else {
			holder = (CallListViewHolder) convertView.getTag();
		}

		if (calls != null) {
			CallDetail item = calls.get(position);
			if (item != null) {

				if (type == 0) {
					String dateStr = "";
					// The start time is split on '/' and its third part on ':', keeping the second
					// part plus the hour and minute. For example "2015/06/01 12:30:45" gives
					// ["2015","06","01 12:30:45"], then ["01 12","30","45"], so the result is
					// "06/01 12:30". The value needs at least two slashes, and a colon in its
					// third part.
					String[] ddes = item.getStarttime().split("/");
					String[] timeStr = ddes[2].split(":");
					dateStr = ddes[1] + "/" + timeStr[0] + ":"
							+ timeStr[1];
					holder.line.setVisibility(View.GONE);
					holder.moneyText.setText(dateStr);							
					holder.timeText.setVisibility(View.GONE);
					holder.evalText.setVisibility(View.GONE);
				} else {
					holder.timeText.setVisibility(View.VISIBLE);
					holder.evalText.setVisibility(View.VISIBLE);
					holder.line.setVisibility(View.VISIBLE);
					// A null or empty score shows as 0.00.
					if (!TextUtils.isEmpty(item.getScore())) {
						holder.moneyText.setText(item.getScore());
					} else {
						holder.moneyText.setText("0.00");
					}
					// 0：未评价  1：差评  2：差评 3： 中评  4：好评  5：好评
					switch (Integer.valueOf(item.getEvaluatescore())) {
					// Integer.valueOf needs a numeric string; a score outside 0 to 5 matches no
					// case and sets no text.
					case 0:
						holder.evalText.setText("未评价");
						break;
					case 1:
						holder.evalText.setText("差评");
						break;
					case 2:
						holder.evalText.setText("差评");
						break;
					case 3:
						holder.evalText.setText("中评");
						break;
					case 4:
						holder.evalText.setText("好评");
						break;
					case 5:
						holder.evalText.setText("好评");
						break;
					}
					// 评价按钮
					holder.evalText.setOnClickListener(new EvaluateClickListener(this, item));
				}

				holder.objText.setText(item.getMeterno());
				holder.totalTimeText.setText(item.getCallminutes() + "Min");				
				// Runs in both modes; with type 0 timeText is hidden, so only the scored mode
				// shows this value.
				String dateStr = "";
				String[] ddes = item.getStarttime().split("/");
				String[] timeStr = ddes[2].split(":");
				dateStr = ddes[1] + "/" + timeStr[0] + ":"
						+ timeStr[1];
				holder.timeText.setText(dateStr);
			}
		}

		return convertView;
	}

	public void notifyDataChanged(List<CallDetail> items) {
		this.calls = items;
		notifyDataSetChanged();
	}
}
