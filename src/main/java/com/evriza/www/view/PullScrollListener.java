/*
 * List scroll listener with an extra callback while the pull view scrolls.
 */
package com.evriza.www.view;

import android.view.View;
import android.widget.AbsListView;

public interface PullScrollListener extends AbsListView.OnScrollListener {
    public abstract void onPullScrolling(View view);
}
