/*
 * Adapter that shows a ListPopupMenu's items as centred text rows. It reads the menu's list on
 * every call, so the rows match the list's contents at the time of each call.
 */
package com.evriza.www.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evriza.yy.R;

final class PopupMenuAdapter extends BaseAdapter {
    final ListPopupMenu menu;

    PopupMenuAdapter(ListPopupMenu listPopupMenu) {
        menu = listPopupMenu;
    }

    @Override
    public int getCount() {
        return menu.items.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupMenuViewHolder  holder = null;
        // Inflates a row only when no recycled view is offered; the holder stored as the tag lets
        // reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(menu.context).inflate(R.layout.pomenu_item, null);
            holder = new PopupMenuViewHolder();
            convertView.setTag(holder);
            holder.text = (TextView) convertView.findViewById(R.id.pop_menu_item);
        } else {
            holder = (PopupMenuViewHolder) convertView.getTag();
        }
        // Gravity and text are set on every bind because a recycled row may come from another
        // position.
        holder.text.setGravity(Gravity.CENTER);
        holder.text.setText(menu.items.get(position));
        return convertView;
    }
}
