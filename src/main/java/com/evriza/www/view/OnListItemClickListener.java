/*
 * Callback receiving the position of a clicked list item.
 */
package com.evriza.www.view;

/**
 * item点击事件监听器
 */
public interface OnListItemClickListener {
    public abstract void onListClick(int position);
}
