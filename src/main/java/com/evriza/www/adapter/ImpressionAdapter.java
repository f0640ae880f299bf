/*
 * Shows ImpressionTag names as grid cells in rows of three. The last cell of each row is drawn
 * without its line, and the cells of the last row are drawn without their divider. A selected tag
 * gets highlighted text and a visible highlighted divider; the others get black text and a gray
 * divider. The tags are passed into the constructor and held by reference.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.ImpressionTag;
import com.evriza.yy.R;

import java.util.List;

public final class ImpressionAdapter extends InflaterBaseAdapter {

    private List<ImpressionTag> tags;
    private Context context;
    /**
     * Kept as a field rather than a local, so it always points at the holder of the row filled
     * most recently.
     */
    private TagHolder holder;

    public ImpressionAdapter(Context context, List<ImpressionTag> tags) {
        super(context);
        this.context = context;
        this.tags = tags;
    }

    @Override
    public final int getCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new TagHolder();
            convertView = getInflaterView(R.layout.findfriend_tag_grid_item);
            holder.tagText = (TextView) convertView
                    .findViewById(R.id.tx_findFriend_tag);
            holder.divider = convertView
                    .findViewById(R.id.view_findFriend_tag);
            holder.tagLine = convertView.findViewById(R.id.view_tag);

            convertView.setTag(holder);
        } else {
            holder = (TagHolder) convertView.getTag();
        }
        // Positions 2, 5, 8 and so on are the third cell of their row.
        if (position % 3 == 2) {
            holder.tagLine.setVisibility(View.GONE);
        }
        // The remainder gives how many cells sit in the last row; a remainder of 0 means a full
        // last row of three. For example, 7 tags leave 1, so only position 6 loses its divider,
        // while 8 tags leave 2, hiding positions 6 and 7.
        switch (tags.size() % 3) {
            case 0:
                if (position == tags.size() - 1 || position == tags.size() - 2
                        || position == tags.size() - 3) {
                    holder.divider.setVisibility(View.GONE);
                }
                break;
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
        }
        if (tags != null) {
            ImpressionTag tag = tags.get(position);
            if (tag != null) {
                holder.tagText.setText(tag.getImpressName());
                // Selection forces the divider visible, even on a last-row cell that was hidden
                // above.
                if (tag.isSelected()) {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.divider.setBackgroundColor(context.getResources()
                            .getColor(R.color.hall_selectTextColor));
                    holder.tagText.setTextColor(context.getResources()
                            .getColor(R.color.hall_selectTextColor));
                } else {
                    holder.tagText.setTextColor(context.getResources()
                            .getColor(R.color.textBlack));
                    holder.divider.setBackgroundColor(context.getResources()
                            .getColor(R.color.gray_divide));
                }
            }
        }

        return convertView;
    }

}
