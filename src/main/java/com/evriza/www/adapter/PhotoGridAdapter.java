/*
 * Shows a grid of Photo thumbnails and marks selected cells with an icon. Selection is kept as
 * position strings in selectedNumbers. addNumber and delNumber change that selection without
 * refreshing, while clear, deletePhoto, addPhoto and setSelect all refresh the grid. A photo whose
 * img is an existing local file is loaded with Picasso; otherwise its simg address goes through
 * Universal Image Loader with imageOptions.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evriza.www.entity.Photo;
import com.evriza.yy.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoGridAdapter extends InflaterBaseAdapter {

    private Context context;
    private List<Photo> photos;
    /**
     * Holds positions as strings, which getView matches against position + "". For example, "3"
     * marks the fourth cell.
     */
    private List<String> selectedNumbers = new ArrayList<String>();
    private boolean selectMode;
    private DisplayImageOptions imageOptions;

    public PhotoGridAdapter(Context context) {
        super(context);
        this.context = context;
        // A stub image shows while loading and bitmaps are cached in memory. RGB_565 uses two
        // bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.defaut_img).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    /**
     * Does not refresh, so the mark appears only after something else redraws the grid.
     */
    public final void addNumber(String position) {
        selectedNumbers.add(position);
    }

    /**
     * Needs a list set through notifyDataChanged first, since it adds to that same list.
     */
    public final void addPhoto(Photo photo) {
        photos.add(photo);
        super.notifyDataSetChanged();
    }

    public final void clear() {
        selectedNumbers.clear();
        super.notifyDataSetChanged();
    }

    public final void delNumber(String position) {
        selectedNumbers.remove(position);
    }

    /**
     * Selection is cleared because removing photos shifts later positions, which would leave
     * stored position strings pointing at other photos.
     */
    public final void deletePhoto(List<Photo> photo) {
        for (Photo p : photo) {
            if (photos.contains(p)) {
                photos.remove(p);
            }
        }
        selectedNumbers.clear();
        super.notifyDataSetChanged();

    }

    @Override
    public final int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder = new PhotoViewHolder();
        View view = getInflaterView(R.layout.person_photo_item);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        view.setTag(holder);
        if (photos != null) {
            Photo photo = photos.get(position);
            if (photo != null && photo.getImg() != null) {
                File file = new File(photo.getImg());
                // A path that exists on the device is loaded from disk; anything else falls back
                // to the thumbnail address.
                if (file.exists()) {
                    Picasso.with(context).load(file).into(holder.icon);
                } else {
                    ImageLoader.getInstance().displayImage(photo.getSimg() + "", holder.icon, imageOptions);
                }
            }
        }
        // The selection mark is set for every cell, including one without a photo.
        if (selectedNumbers.contains(position + "")) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        return view;
    }

    public final void notifyDataChanged(List<Photo> photos) {
        this.photos = photos;
        super.notifyDataSetChanged();

    }

    public final void setSelect(boolean selectMode) {
        this.selectMode = selectMode;
        super.notifyDataSetChanged();

    }
}
