/*
 * Toggles a topic's selection on tap. Selected topics are kept in the selected map keyed by grid
 * position, and each item carries its own selected flag; both change together. The number of
 * selections is capped.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.ContentItem;
import com.evriza.www.util.ToastUtil;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
	private final PersonInfoTopicActivity activity;

	TopicItemClickListener(final PersonInfoTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		if (this.activity.topics != null) {
			ContentItem item = this.activity.topics.get(position);
			if (!item.isSelected()) {
				// With three already chosen, a fourth tap is refused with a toast and the item
				// stays unselected.
				if (this.activity.selected.size() == 3) {
					ToastUtil.showToast(this.activity.context,
							"最多可选择三项");
				} else {
					this.activity.selected.put(position, item);
					item.setSelected(true);
				}
			} else {
				this.activity.selected.remove(Integer.valueOf(position));
				item.setSelected(false);
			}

			// Redraws the grid so the adapter can show the new selected flags.
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
