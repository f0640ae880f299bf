/*
 * List adapter that shows each CallPlan of the chat-time screen as a begin-end row with a delete
 * button. The activity passes a list to notifyDataChanged, which replaces the reference and
 * redraws. getView reuses rows through a ChatTimeViewHolder stored as the view tag, and binds each
 * delete button to that row's position and plan.
 */
package com.evriza.www.person.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evriza.www.adapter.InflaterBaseAdapter;
import com.evriza.www.entity.CallPlan;
import com.evriza.yy.R;

import java.util.List;

final class ChatTimeAdapter extends InflaterBaseAdapter {
	final PersonAddChatTimeActivity activity;
	/**
	 * Held by reference, not copied, so changes the activity makes to its list appear on the next
	 * redraw.
	 */
	private List<CallPlan> items;
	
	public ChatTimeAdapter(PersonAddChatTimeActivity addChatTimeActivity, Context context) {
		super(context);
		activity = addChatTimeActivity;
	}
	
	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}
	
	@Override
	public final Object getItem(int position) {
		// Returns the position itself rather than the CallPlan at that position.
		return position;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatTimeViewHolder holder = null;
		if (convertView == null) {
			holder = new ChatTimeViewHolder(this);
			convertView = getInflaterView(R.layout.item_time_fragment);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.deleteButton = (Button) convertView.findViewById(R.id.bt_delect_item);
			convertView.setTag(holder);
		} else {
			holder = (ChatTimeViewHolder) convertView.getTag();
		}
		if (items != null) {
			CallPlan chatTime = items.get(position);
			// A row is filled only when its plan has a begin time; otherwise the view is returned
			// as it was inflated or recycled.
			if (!TextUtils.isEmpty(chatTime.getBegin())) {
				// The label is begin, a dash, then end, e.g. begin 08:00 and end 09:00 give
				// 08:00-09:00.
				holder.timeText.setText(new StringBuilder(String.valueOf(chatTime.getBegin())).append("-").append(chatTime.getEnd()).toString());
				holder.deleteButton.setOnClickListener(new DeleteChatClickListener(this, position, chatTime));
			}
		}
		return convertView;
	}
	
	public final void notifyDataChanged(List<CallPlan> chatTime) {
		items = chatTime;
		notifyDataSetChanged();
	}
}
