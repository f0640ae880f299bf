/*
 * Callback taking the PullToRefreshView for a header refresh.
 */
package com.evriza.www.view;

public interface OnHeaderRefreshListener {

	public void onHeaderRefresh(PullToRefreshView view);
	
}
