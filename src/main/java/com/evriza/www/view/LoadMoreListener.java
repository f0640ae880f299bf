package com.evriza.www.view;

/**
 * Called when a StaggeredGridView is scrolled to its end.
 */
public interface LoadMoreListener {
	/**
	 * Takes no position or count; the caller only signals that the end was reached.
	 */
	public abstract void onLoadmore();
}
