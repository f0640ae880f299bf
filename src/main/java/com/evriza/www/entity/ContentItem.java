/*
 * Pairs an int id and content text with a selected flag that can be toggled through setSelected.
 */
package com.evriza.www.entity;

public final class ContentItem {
    private int id;

    private String content;

    /**
     * Starts false and neither constructor sets it, so an item stays unselected until
     * setSelected(true) is called.
     */
    private boolean selected = false;

    public ContentItem() {
        super();
    }

    public ContentItem(int id, String content) {
        super();
        this.id = id;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final int getId() {
        return id;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
