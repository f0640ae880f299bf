/*
 * Pages full-size photos into zoomable PhotoView rows. Each image is loaded through the shared
 * ImageLoader with a placeholder and with memory and disk caching. The photo list is fixed at
 * construction. getView only fetches the image, after passing its path through
 * ToastUtil.formatPath.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evriza.www.entity.Photo;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public final class BigPhotoAdapter extends InflaterBaseAdapter {
	private ArrayList<Photo> photos;

	private DisplayImageOptions displayOptions;

	public BigPhotoAdapter(Context context, ArrayList<Photo> photos) {
		super(context);
		this.photos = photos;
		// RGB_565 uses two bytes per pixel instead of four, which halves the memory of each
		// decoded photo; the default drawable shows while loading and when the URI is empty.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.defaut_img).showImageForEmptyUri(R.drawable.defaut_img)
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflaterView(R.layout.person_big_photo_item);
		}

		// No view holder is used here, so this lookup runs on every bind.
		PhotoView icon = (PhotoView) convertView.findViewById(R.id.icon);

		if (photos != null) {
			Photo item = photos.get(position);
			if (item != null) {
				if (item.getImg() != null) {
					String faceUrl = ToastUtil.formatPath("" + item.getImg());
					ImageLoader.getInstance().displayImage(faceUrl, icon, displayOptions);
				}
			}
		}
		return convertView;
	}

}
