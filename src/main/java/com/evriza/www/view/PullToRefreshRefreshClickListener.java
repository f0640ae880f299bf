/*
 * On a click, jumps the list back to its first row and then starts a refresh.
 */
package com.evriza.www.view;

import android.view.View;

final class PullToRefreshRefreshClickListener implements View.OnClickListener {
    final PullToRefreshListView listView;

    PullToRefreshRefreshClickListener(PullToRefreshListView pullToRefreshListView) {
        this.listView = pullToRefreshListView;
    }

    @Override
    public void onClick(View view) {
        listView.setSelection(0);
        listView.startForRefresh();
    }
}
