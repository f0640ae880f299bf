/*
 * Rebuilds a DetailUser from a Parcel by reading values in a fixed sequence straight into its
 * fields, and allocates typed arrays for the Parcelable machinery. Parcel reads are positional, so
 * each read's type and place must match the sequence in which the object was written.
 */
package com.evriza.www.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class DetailUserCreator implements Parcelable.Creator<DetailUser> {
    @Override
    public final DetailUser createFromParcel(final Parcel in) {
        DetailUser u = new DetailUser();
        u.num = in.readString();
        u.nick = in.readString();
        u.img = in.readString();
        u.addr = in.readString();
        u.age = in.readString();
        u.role = in.readString();
        u.dout = in.readString();
        u.sex = in.readString();
        u.fee = in.readString();
        u.praise = in.readString();
        u.level = in.readString();
        u.chatlong = in.readString();
        // The creator's class loader is passed so the parcel can resolve element classes while
        // rebuilding the list.
        u.stphotos = in.readArrayList(getClass().getClassLoader());
        u.impressions = in.readString();
        u.flowercount = in.readString();
        u.fcount = in.readString();
        u.topic = in.readString();
        u.balance = in.readString();
        u.crange = in.readString();
        u.evaluate = in.readString();
        u.voicetitle = in.readString();
        // Int and string reads are interleaved; inserting, dropping or swapping one read shifts
        // every later field onto the wrong data.
        u.vcount = in.readInt();
        u.vInfo = in.readString();
        u.syscount = in.readString();
        u.tag = in.readString();
        u.bfcount = in.readString();
        u.callhour = in.readString();
        u.state = in.readInt();
        u.relation = in.readInt();
        u.pgift = in.readInt();
        u.cstate = in.readString();
        u.black = in.readInt();
        u.voicecount = in.readInt();
        u.messagecount = in.readInt();
        u.blackcount = in.readInt();
        u.money = in.readString();
        u.callstatus = in.readInt();
        u.platform = in.readString();
        u.showcalllist = in.readInt();
        u.callminutes = in.readString();
        u.callnum = in.readInt();
        u.calltop = in.readInt();
        u.callscore = in.readInt();
        u.userscore = in.readInt();
        return u;
    }

    @Override
    public final DetailUser[] newArray(final int size) {
        // Returns an array of nulls of the requested length.
        return new DetailUser[size];
    }
}
