/*
 * Holds three counts as strings, each null until set. UserProfile keeps pcount and mcount as ints,
 * so moving values between the two needs parsing.
 */
package com.evriza.www.entity;

public final class UserCounts {
    // 币
    private String pcount;

    // 朵
    private String bcount;

    // 红点
    private String mcount;

    public final String getBcount() {
        return bcount;
    }

    public final String getMcount() {
        return mcount;
    }

    public final String getPcount() {
        return pcount;
    }

    public final void setBcount(String bcount) {
        this.bcount = bcount;
    }

    public final void setMcount(String mcount) {
        this.mcount = mcount;
    }

    public final void setPcount(String pcount) {
        this.pcount = pcount;
    }

}
