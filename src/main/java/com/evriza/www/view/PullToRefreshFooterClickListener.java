/*
 * Click handler that starts the list view's load-more action whenever the view it is attached to
 * is clicked.
 */
package com.evriza.www.view;

import android.view.View;

final class PullToRefreshFooterClickListener implements View.OnClickListener {
    final PullToRefreshListView listView;

    PullToRefreshFooterClickListener(PullToRefreshListView pullToRefreshListView) {
        this.listView = pullToRefreshListView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
