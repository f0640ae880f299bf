/*
 * Mutable holder for one gift record: ten string fields and an int role, each with its own getter
 * and setter; only the implicit no-argument constructor exists, so every value arrives through a
 * setter.
 */
package com.evriza.www.entity;

public final class GiftRecord {
    /**
     * price and num are kept as text, so any numeric use has to parse them first; each field is
     * null until its setter runs.
     */
    private String giftId, giftdesc, giftimg, giftname, gifttime, img, meterno, nick, num, price;
    /**
     * Defaults to 0 when setRole is never called, which reads the same as an explicit 0.
     */
    private int role;

    public final String getGiftId() {
        return giftId;
    }

    public final String getGiftdesc() {
        return giftdesc;
    }

    public final String getGiftimg() {
        return giftimg;
    }

    public final String getGiftname() {
        return giftname;
    }

    public final String getGifttime() {
        return gifttime;
    }

    public final String getImg() {
        return img;
    }

    public final String getMeterno() {
        return meterno;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    public final String getPrice() {
        return price;
    }

    public final int getRole() {
        return role;
    }

    /**
     * Stores the id text as given; nothing checks it against giftname or the other fields.
     */
    public final void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public final void setGiftdesc(String giftdesc) {
        this.giftdesc = giftdesc;
    }

    public final void setGiftimg(String giftimg) {
        this.giftimg = giftimg;
    }

    public final void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public final void setGifttime(String gifttime) {
        this.gifttime = gifttime;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setMeterno(String meterno) {
        this.meterno = meterno;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setRole(int role) {
        this.role = role;
    }
}
