/*
 * Copies the header view's height into headerHeight once a global layout has run, then unregisters
 * itself so later layouts leave the stored value alone.
 */
package com.evriza.www.view;

import android.view.ViewTreeObserver;

final class PullToRefreshLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullToRefreshListView listView;

    PullToRefreshLayoutListener(PullToRefreshListView pullToRefreshListView) {
        this.listView = pullToRefreshListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerHeight = listView.headerView.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
