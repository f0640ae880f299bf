package com.evriza.www.view;

import android.view.View;

/**
 * Lets the attached view start a load-more on the list.
 */
final class PullToRefreshClickListener implements View.OnClickListener {
    final PullToRefreshListView listView;

    PullToRefreshClickListener(PullToRefreshListView pullToRefreshListView) {
        this.listView = pullToRefreshListView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
