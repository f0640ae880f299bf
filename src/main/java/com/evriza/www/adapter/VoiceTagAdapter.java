/*
 * Lists text tags in a simple row layout. The list is set through notifyDataChanged, and the count
 * is zero until then. A null entry leaves the row's previous text in place.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.yy.R;

import java.util.List;

public final class VoiceTagAdapter extends InflaterBaseAdapter {
	private List<String> tags;

	public VoiceTagAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return tags != null ? tags.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoiceTagViewHolder holder = null;
		if (convertView == null) {
			holder = new VoiceTagViewHolder();
			convertView = getInflaterView(R.layout.voice_tag_item);
			holder.tagText = (TextView) convertView.findViewById(R.id.tx_voiceTag);
			holder.tagLine = convertView.findViewById(R.id.tag_line);
			convertView.setTag(holder);
		} else {
			holder = (VoiceTagViewHolder) convertView.getTag();
		}

		if (tags != null) {
			String tagText = tags.get(position);
			if (tagText != null) {
				holder.tagText.setText(tagText);
			}
		}

		return convertView;
	}

	/**
	 * Keeps the given list reference and asks the attached view to redraw.
	 */
	public void notifyDataChanged(List<String> items) {
		this.tags = items;
		notifyDataSetChanged();
	}
}
