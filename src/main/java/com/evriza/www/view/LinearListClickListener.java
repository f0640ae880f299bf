/*
 * Forwards a click on a row to the layout's list click listener, using the row's Integer tag as
 * the position; does nothing when no listener is set.
 */
package com.evriza.www.view;

import android.view.View;

/**
 * ListView item点击事件监听器
 */
final class LinearListClickListener implements View.OnClickListener {
    final LinearLayoutForListView layout;

    LinearListClickListener(LinearLayoutForListView linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (layout.onListClickListener != null) {
            layout.onListClickListener.onListClick(position);
        }
    }
}
