/*
 * Callback taking the PullToRefreshView for a footer refresh.
 */
package com.evriza.www.view;

public interface OnFooterRefreshListener {

	public void onFooterRefresh(PullToRefreshView view);
	
}
