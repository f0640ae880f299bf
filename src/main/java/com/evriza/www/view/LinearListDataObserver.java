/*
 * Rebuilds the layout's rows through bindLinearLayout whenever the adapter reports its data as
 * changed or invalidated.
 */
package com.evriza.www.view;

import android.database.DataSetObserver;

/**
 * 使listview在adapter数据发生变化时能够及时刷新
 */
final class LinearListDataObserver extends DataSetObserver {
    final LinearLayoutForListView layout;

    LinearListDataObserver(LinearLayoutForListView linearLayout) {
        this.layout = linearLayout;
    }

    public void onChanged() {
        super.onChanged();
        layout.bindLinearLayout();
    }

    public void onInvalidated() {
        layout.bindLinearLayout();
    }
}
