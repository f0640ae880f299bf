/*
 * List scroll listener with an extra callback while the XListView scrolls.
 */
package com.evriza.www.view;

import android.view.View;
import android.widget.AbsListView;

public interface XListScrollListener extends AbsListView.OnScrollListener {
    public abstract void onXScrolling(View view);
}
