/*
 * Serializable user profile, mostly strings, with role, pcount, state, sex, mcount and isvip as
 * ints. Most string fields start as "" and age as "0", so a profile from the no-argument
 * constructor reads empty rather than null, apart from ident and imei. The full constructor
 * assigns every field, so its arguments decide all values, nulls included.
 */
package com.evriza.www.entity;

import java.io.Serializable;

public final class UserProfile implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats earlier serialized profiles as the same class
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * rowIndex is a string starting at "1", not an int.
     */
    private String rowIndex = "1";

    // 昵称
    private String nick = "";

    // 头像图片地址
    private String img = "";

    // 地址
    private String addr = "";

    // 年龄
    private String age = "0";

    // 号码
    private String num = "";

    private int role = 0;

    // 注册时间
    private String dout = "";

    private String tag = "";

    // 最近收到的礼物
    private String gift = "";

    // 今日话题
    private String topic = "";

    // 币
    private int pcount;

    /**
     * state, sex, mcount and isvip have no initializer and read 0 until set, like pcount.
     */
    private int state;

    private int sex;

    private int mcount;

    private int isvip;

    /**
     * ident and imei have no initializer, so they stay null after the no-argument constructor,
     * unlike the strings above.
     */
    private String ident;

    private String imei;

    public UserProfile() {
        super();
    }

    /**
     * Parameter order differs from field order: ident and imei follow num, the four ints role,
     * state, sex and isvip come together, and pcount and mcount sit before topic. Neighbours of
     * the same type compile in either order, so swapped arguments go unnoticed.
     */
    public UserProfile(String rowIndex, String nick, String img, String addr,
            String age, String num, String ident, String imei, int role,
            int state, int sex, int isvip, String dout, String tag,
            String gift, int pcount, int mcount, String topic) {
        super();
        this.rowIndex = rowIndex;
        this.nick = nick;
        this.img = img;
        this.addr = addr;
        this.age = age;
        this.num = num;
        this.ident = ident;
        this.imei = imei;
        this.role = role;
        this.state = state;
        this.sex = sex;
        this.isvip = isvip;
        this.dout = dout;
        this.tag = tag;
        this.gift = gift;
        this.pcount = pcount;
        this.mcount = mcount;
        this.topic = topic;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public final String getAddr() {
        return addr;
    }

    public final String getAge() {
        return age;
    }

    public final String getDout() {
        return dout;
    }

    public final String getGift() {
        return gift;
    }

    public final String getIdent() {
        return ident;
    }

    public final String getImei() {
        return imei;
    }

    public final String getImg() {
        return img;
    }

    public final int getIsvip() {
        return isvip;
    }

    public final int getMcount() {
        return mcount;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    /**
     * pcount is an int here, while UserCounts holds its pcount as a string.
     */
    public final int getPcount() {
        return pcount;
    }

    public final int getRole() {
        return role;
    }

    public final String getRowIndex() {
        return rowIndex;
    }

    public final int getSex() {
        return sex;
    }

    public final int getState() {
        return state;
    }

    public final String getTag() {
        return tag;
    }

    public final String getTopic() {
        return topic;
    }

    public final void setAddr(String addr) {
        this.addr = addr;
    }

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setDout(String dout) {
        this.dout = dout;
    }

    public final void setGift(String gift) {
        this.gift = gift;
    }

    public final void setIdent(String ident) {
        this.ident = ident;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public final void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setPcount(int pcount) {
        this.pcount = pcount;
    }

    public final void setRole(int role) {
        this.role = role;
    }

    public final void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

}
