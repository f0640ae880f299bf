/*
 * Toggles a tapped topic in or out of the activity's selection map, keyed by list position, and
 * refreshes the adapter after each tap. A new item is refused with a toast once three are already
 * selected.
 */
package com.evriza.www.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.ContentItem;
import com.evriza.www.util.ToastUtil;

final class AngleServiceItemClickListener implements AdapterView.OnItemClickListener {

	private final AngleSeviceActivity activity;

	AngleServiceItemClickListener(AngleSeviceActivity angleSeviceActivity) {
		this.activity = angleSeviceActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.topics != null) {
			ContentItem item = activity.topics.get(position);
			if (item.isSelected()) {
				// Removal uses the position as its key, the same key that put uses below, so
				// deselecting drops exactly the entry this row added.
				activity.selectedTopics.remove(position);
				item.setSelected(false);
			} else {
				if (activity.selectedTopics.size() == 3) {
					ToastUtil.showToast(activity.context, "最多可选择三项");
				} else {
					activity.selectedTopics.put(position, item);
					item.setSelected(true);
				}
			}
			activity.topicAdapter.notifyDataSetChanged();
		}
	}
}
