/*
 * Click handler that starts the XListView's load-more action on any click.
 */
package com.evriza.www.view;

import android.view.View;

final class XListFooterClickListener implements View.OnClickListener {
    final XListView listView;

    XListFooterClickListener(XListView xListView) {
        this.listView = xListView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
