/*
 * Holds a grid cell's thumbnail view and selection mark view for PhotoGridAdapter.
 */
package com.evriza.www.adapter;

import android.widget.ImageView;

public final class PhotoViewHolder {

	public ImageView icon;
	public ImageView selectIcon;

}
