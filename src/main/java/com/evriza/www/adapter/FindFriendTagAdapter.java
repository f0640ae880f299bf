/*
 * Binds impression tags into a three-column grid, reusing each cell's views through a
 * FindFriendTagViewHolder kept as the view tag. Each bind sets the name and hides the right
 * divider on a row's last column and the bottom divider on the last row. It then colours the text
 * and bottom divider by whether the tag is selected.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.ImpressionTag;
import com.evriza.yy.R;

import java.util.List;

public final class FindFriendTagAdapter extends InflaterBaseAdapter {
	private List<ImpressionTag> tags;
	private Context context;
	/**
	 * Shared across getView calls; each call reassigns it before use.
	 */
	private FindFriendTagViewHolder holder;

	/**
	 * Leaves tags and context null; getCount then reports 0.
	 */
	public FindFriendTagAdapter(Context context) {
		super(context);
	}

	public FindFriendTagAdapter(Context context, List<ImpressionTag> tags) {
		super(context);
		this.context = context;
		this.tags = tags;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new FindFriendTagViewHolder();
			convertView = getInflaterView(R.layout.findfriend_tag_grid_item);
			holder.nameText = (TextView) convertView.findViewById(R.id.tx_findFriend_tag);

			holder.divider = convertView.findViewById(R.id.view_findFriend_tag);
			holder.tagDivider = convertView.findViewById(R.id.view_tag);
			convertView.setTag(holder);
		} else {
			holder = (FindFriendTagViewHolder) convertView.getTag();
		}

		holder.nameText.setText(tags.get(position).getImpressName());
		
		/** 当item是每行的最后一个时，不显示右分割线*/
		if (position % 3 == 2) {
			holder.tagDivider.setVisibility(View.GONE);
		}
		
		/** 最后一行不显示底部分割线 */
		switch (tags.size() % 3) {
			case 1:
				if (position == tags.size() - 1) {
					holder.divider.setVisibility(View.GONE);
				}
				break;
			case 2:
				if (position == tags.size() - 1 || position == tags.size() - 2) {
					holder.divider.setVisibility(View.GONE);
				}
				break;
			case 0:
				if (position == tags.size() - 1 || position == tags.size() - 2 || position == tags.size() - 3) {
					holder.divider.setVisibility(View.GONE);
				}
				break;
		}
		// A selected tag shows its bottom divider again, even on the last row, in the highlight
		// colour.
		if (tags.get(position).isSelected()) {
			holder.divider.setVisibility(View.VISIBLE);
			holder.divider.setBackgroundColor(context.getResources().getColor(R.color.hall_selectTextColor));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.hall_selectTextColor));
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.gray_message));
			holder.divider.setBackgroundColor(context.getResources().getColor(R.color.gray_divide));
		}
		return convertView;
	}

}
