/*
 * Shows impression tags in a three-column grid and marks those found in a space-separated
 * selection string. The constructor splits that string, flags each matching item as selected and
 * records it by index in the caller's map, so the map and the items agree before the grid is
 * drawn. getView then hides the line after each third column and the dividers in the last row, and
 * colours the selected tags.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.ContentItem;
import com.evriza.yy.R;

import java.util.List;
import java.util.Map;

public final class ImpressTagAdapter extends InflaterBaseAdapter {
	private Context context;
	private List<ContentItem> impresses;
	private String[] selectedTags;
	/**
	 * Overwritten on each getView call, so it refers only to the cell just bound.
	 */
	private ImpressTagViewHolder holder;

	public ImpressTagAdapter(Context context, List<ContentItem> impresses,
			Map<Integer, ContentItem> selectedImpresses, String impress) {
		super(context);
		this.context = context;
		this.impresses = impresses;
		if (impress != null && !"".equals(impress)) {
			// Split on single spaces only, so two spaces in a row give an empty tag, which can
			// match only empty content.
			this.selectedTags = impress.split(" ");
		}
		// Iterates the parameter list, so impresses must not be null here even though getCount
		// allows null.
		for (int i = 0; i < impresses.size(); i++) {
			ContentItem item = this.impresses.get(i);
			if (this.impressIsExist(item.getContent())) {
				item.setSelected(true);
				if (selectedImpresses != null) {
					selectedImpresses.put(i, item);
				}
			} else {
				item.setSelected(false);
			}
		}
	}

	@Override
	public int getCount() {
		return impresses != null ? impresses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return impresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ImpressTagViewHolder();
			convertView = getInflaterView(R.layout.findfriend_tag_grid_item);
			holder.tagText = (TextView) convertView.findViewById(R.id.tx_findFriend_tag);
			holder.divider = convertView.findViewById(R.id.view_findFriend_tag);
			holder.tagLine = convertView.findViewById(R.id.view_tag);
			convertView.setTag(holder);
		} else {
			holder = (ImpressTagViewHolder) convertView.getTag();
		}
		// The column index is position % 3, so positions 2, 5, 8 and so on are the third column.
		if (position % 3 == 2) {
			holder.tagLine.setVisibility(View.GONE);
		}
		// The remainder tells how many cells fill the last row. With 7 tags it is 1, so only
		// position 6 loses its divider; with 9 tags it is 0, so positions 6, 7 and 8 do.
		switch (impresses.size() % 3) {
		case 1:
			if (position == impresses.size() - 1) {
				holder.divider.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (position == impresses.size() - 1
					|| position == impresses.size() - 2) {
				holder.divider.setVisibility(View.GONE);
			}
			break;
		case 0:
			if (position == impresses.size() - 1
					|| position == impresses.size() - 2
					|| position == impresses.size() - 3) {
				holder.divider.setVisibility(View.GONE);
			}
			break;
		}

		if (impresses != null) {
			ContentItem item = impresses.get(position);
			if (item != null) {
				holder.tagText.setText(item.getContent());
				if (item.isSelected()) {
					// A selected tag always shows its divider in the highlight colour, even in the
					// last row.
					holder.divider.setVisibility(View.VISIBLE);
					holder.divider.setBackgroundColor(context.getResources()
							.getColor(R.color.hall_selectTextColor));
					holder.tagText.setTextColor(context.getResources()
							.getColor(R.color.hall_selectTextColor));
				} else {
					holder.tagText.setTextColor(context.getResources().getColor(
							R.color.textBlack));
					holder.divider.setBackgroundColor(context.getResources()
							.getColor(R.color.gray_divide));
				}
			}
		}

		return convertView;
	}

	public boolean impressIsExist(String impress) {
		boolean isExists = false;
		if (this.selectedTags != null) {
			for (String tag : selectedTags) {
				if (tag.equals(impress)) {
					isExists = true;
					break;
				}
			}
		}
		return isExists;
	}
}
