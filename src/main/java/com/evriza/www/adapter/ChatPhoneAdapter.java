/*
 * Lists weekly time slots, one row per slot, showing the day name and the call times joined from
 * the slot's time map. The last row hides its divider, and type 1 hides the arrow. The list
 * arrives through notifyDataChanged and is empty until then.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.entity.TimeSlot;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.List;
import java.util.Map;

public final class ChatPhoneAdapter extends InflaterBaseAdapter {
	private List<TimeSlot> items;
	private int type;

	public ChatPhoneAdapter(Context context, int type) {
		super(context);
		this.type = type;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the slot.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatPhoneViewHolder holder = null;
		if (convertView == null) {
			holder = new ChatPhoneViewHolder();
			convertView = getInflaterView(R.layout.chat_phone_list_item);

			holder.layout = (RelativeLayout) convertView.findViewById(R.id.personInfoReputation);
			holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_chatTime);
			holder.divider = convertView.findViewById(R.id.view_chatTime);
			holder.arrowView = (TextView) convertView.findViewById(R.id.arrow);
			
			convertView.setTag(holder);
		} else {
			holder = (ChatPhoneViewHolder) convertView.getTag();
		}

		if (items != null) {
			TimeSlot timeSlot = items.get(position);
			if (timeSlot != null) {
				if (type == 1) {
					// Type never changes, so every row of a type-1 adapter hides the arrow and no
					// reset is needed.
					holder.arrowView.setVisibility(View.GONE);
				}
				if (position == items.size() - 1) {
					holder.divider.setVisibility(View.GONE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
				}
				// getWd() is reduced by one before ToastUtil.getWeekOfDate turns it into the day
				// label.
				holder.weekText.setText(ToastUtil.getWeekOfDate(timeSlot.getWd() - 1));
				if (!timeSlot.getTt().equals("1")) {
					String timeStr = "";
					Map<String, String> timeMap = timeSlot.getTimeMap();
					// Values are joined in the map's iteration order, each followed by four
					// spaces. For example "08:00-12:00" and "14:00-18:00" give "08:00-12:00
					// 14:00-18:00    ".
					for (Map.Entry<String, String> en : timeMap.entrySet()) {
						timeStr += en.getValue() + "    ";
					}
					// 全天可用
					if (timeStr.contains("00:00-24:00")) {
						holder.timeText.setText("全天可通话");
					} else {// 有自定义时间
						holder.timeText.setText(timeStr);
					}
				} else {
					// 当前未设置
					holder.timeText.setText("当前未设置");				
				}
			}
		}
		return convertView;
	}

	public void notifyDataChanged(List<TimeSlot> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	
}
