package com.evriza.www.view;

import android.view.View;

/**
 * Lets the attached view start a load-more on the list.
 */
final class ListViewClickListener implements View.OnClickListener {
    final XListView listView;

    ListViewClickListener(XListView xListView) {
        this.listView = xListView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
