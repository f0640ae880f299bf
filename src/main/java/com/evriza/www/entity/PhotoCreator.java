/*
 * Rebuilds a Photo from a Parcel, assigning its fields directly in one fixed order.
 */
package com.evriza.www.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoCreator implements Parcelable.Creator<Photo> {
    @Override
    public final Photo createFromParcel(Parcel parcel) {
        Photo photo = new Photo();
        // Parcel reads are positional, so whatever wrote this parcel must have used exactly this
        // order and these types: three ints, two strings, an int, a string.
        photo.resId = parcel.readInt();
        photo.id = parcel.readInt();
        photo.album = parcel.readInt();
        photo.img = parcel.readString();
        photo.name = parcel.readString();
        photo.select = parcel.readInt();
        photo.simg = parcel.readString();
        return photo;
    }

    @Override
    public final Photo[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new Photo[size];
    }

}
