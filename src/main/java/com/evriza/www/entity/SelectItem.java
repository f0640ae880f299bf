/*
 * Option with an int id, a title, an int orderNo, an isDel string and a selected flag.
 */
package com.evriza.www.entity;

public final class SelectItem {
    private int id;

    private String title;

    private int orderNo;

    /**
     * Starts false and neither constructor sets it, so an item stays unselected until
     * setSelected(true) is called.
     */
    private boolean selected = false;
    /**
     * isDel is a string rather than a boolean, so tests on it are string comparisons that must
     * handle null.
     */
    private String isDel;

    public SelectItem() {
        super();
    }

    public SelectItem(int id, String title, int orderNo, String isDel) {
        super();
        this.id = id;
        this.title = title;
        this.orderNo = orderNo;
        this.isDel = isDel;
    }

    public final int getId() {
        return id;
    }

    public final String getIsDel() {
        return isDel;
    }

    public final int getOrderNo() {
        return orderNo;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public final void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
