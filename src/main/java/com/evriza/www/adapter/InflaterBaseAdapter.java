/*
 * Base adapter that keeps one LayoutInflater for its context and lets subclasses inflate row
 * layouts by resource id.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * 继承BaseAdapter类,对所有的item进行布局加载
 * 
 * @ClassName: InflaterBaseAdapter
 */
public abstract class InflaterBaseAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	public InflaterBaseAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public View getInflaterView(int resId) {
		// Inflates with no parent, so the layout parameters of the layout's root are not applied.
		return inflater.inflate(resId, null);
	}
}
