package com.evriza.www.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads Photo fields in a fixed order. Photo's writeToParcel must write resId, id, album, img,
 * name, select and simg in exactly this order and with these types.
 */
final class PhotoCreator implements Parcelable.Creator<Photo> {
    @Override
    public final Photo createFromParcel(Parcel parcel) {
        Photo mMember = new Photo();
        mMember.resId = parcel.readInt();
        mMember.id = parcel.readInt();
        mMember.album = parcel.readInt();
        mMember.img = parcel.readString();
        mMember.name = parcel.readString();
        mMember.select = parcel.readInt();
        mMember.simg = parcel.readString();
        return mMember;
    }

    @Override
    public final Photo[] newArray(int size) {
        return new Photo[size];
    }

}
