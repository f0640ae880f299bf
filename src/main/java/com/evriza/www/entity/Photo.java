package com.evriza.www.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A photo of a user's album: img is the picture (or a local path before upload), simg its
 * thumbnail. The big photo screen gets the list as Serializable.
 */
public class Photo implements Serializable, Parcelable {
	/**
	 * Keep this value when fields change; a different value makes earlier serialized Photo data
	 * fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * resId and select have no accessors. They are carried only by the parcel and by
	 * serialization.
	 */
	int resId;

	int id;

	int album;

	String img;

	String name;

	int select;

	String simg;

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getSimg() {
		return simg;
	}

	public void setAlbum(int album) {
		this.album = album;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSimg(String simg) {
		this.simg = simg;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Written in the order PhotoCreator reads.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(resId);
		dest.writeInt(id);
		dest.writeInt(album);
		dest.writeString(img);
		dest.writeString(name);
		dest.writeInt(select);
		dest.writeString(simg);
	}

	public static final Parcelable.Creator<Photo> CREATOR = new PhotoCreator();
}
