/*
 * Mutable record row with six strings plus int role and rowIndex, filled by a four-argument
 * constructor or by setters after the empty one.
 */
package com.evriza.www.entity;

public final class RecordItem {
    private String imprename, nick, num, sct, stime, title;
    /**
     * rowIndex is stored as given; nothing here keeps it unique or in step with any position in a
     * list.
     */
    private int role, rowIndex;

    public RecordItem() {
    }

    /**
     * Sets only rowIndex, nick, stime and sct; imprename, num and title stay null and role stays 0
     * until their setters run.
     */
    public RecordItem(final int rowIndex, final String nick, final String stime, final String sct) {
        this.rowIndex = rowIndex;
        this.nick = nick;
        this.stime = stime;
        this.sct = sct;
    }

    public final String getImprename() {
        return imprename;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    public final int getRole() {
        return role;
    }

    public final int getRowIndex() {
        return rowIndex;
    }

    public final String getSct() {
        return sct;
    }

    public final String getStime() {
        return stime;
    }

    public final String getTitle() {
        return title;
    }

    public final void setImprename(final String imprename) {
        this.imprename = imprename;
    }

    public final void setNick(final String nick) {
        this.nick = nick;
    }

    public final void setNum(final String num) {
        this.num = num;
    }

    public final void setRole(final int role) {
        this.role = role;
    }

    /**
     * Accepts any int, negative values included, without checking.
     */
    public final void setRowIndex(final int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public final void setSct(final String sct) {
        this.sct = sct;
    }

    public final void setStime(final String stime) {
        this.stime = stime;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }
}
