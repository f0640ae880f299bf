/*
 * Supplies detail_photo_item cells for a photo grid. notifyDataChanged installs a list of image
 * paths, and getView formats each path, logs it and asks the async loader for a bitmap scaled to a
 * fixed square size read from resources.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.List;

/**
 * 详情页照片GridView适配器
 */
public final class PhotoAdapter extends InflaterBaseAdapter {

	private List<String> paths;
	/**
	 * Holds whichever image view was bound last; each row's tag stores the ImageView itself rather
	 * than a holder.
	 */
	private ImageView imageView;
	private int imageSize = 0 ;
	private Context context;

	public PhotoAdapter(Context context) {
		super(context);
		this.context = context;
		// Pixel size of the detail_photo_size dimension, used as both width and height of every
		// requested bitmap.
		imageSize = context.getResources().getDimensionPixelSize(R.dimen.detail_photo_size) ;
	}

	@Override
	public final int getCount() {
		return paths != null ? paths.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflaterView(R.layout.detail_photo_item);
			imageView = (ImageView) convertView.findViewById(R.id.iv_photo_img);
			convertView.setTag(imageView);
		} else
			imageView = (ImageView) convertView.getTag();
		if (null != paths) {
			String imgUrl = paths.get(position);
			String path = ToastUtil.formatPath(imgUrl);
			Log.i("photo_log", "imgUrl=" + imgUrl);
			Log.i("photo_log", "path=" + path);
			if (null != path && !"".equals(path)) {
				AsyncImageLoader.getInstance().requestResizeBitmap(path, imageView, imageSize , imageSize);
			}
		}
		return convertView;
	}

	public final void notifyDataChanged(List<String> paths) {
		this.paths = paths;
		notifyDataSetChanged();
	}
}
