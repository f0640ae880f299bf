/*
 * Callbacks for a refresh request and a load-more request.
 */
package com.evriza.www.view;

public interface PullRefreshListener {
    public abstract void onRefresh();

    public abstract void onLoadMore();
}
