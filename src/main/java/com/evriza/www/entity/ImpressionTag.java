/*
 * Mutable tag with an int id, a display name, a count and a selection flag; its constructors set
 * id and name, and one of them also sets count.
 */
package com.evriza.www.entity;

public final class ImpressionTag {
    private int id, count;
    private String impressName;
    /**
     * No constructor sets it, so every new tag starts unselected until setSelected is called.
     */
    private boolean selected = false;

    public ImpressionTag() {
    }

    /**
     * count stays 0 with this constructor, the same as a tag whose count was explicitly set to 0.
     */
    public ImpressionTag(final int id, final String impressName) {
        this.id = id;
        this.impressName = impressName;
    }

    public ImpressionTag(final int id, final String impressName, final int count) {
        this.id = id;
        this.impressName = impressName;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final int getId() {
        return id;
    }

    public final String getImpressName() {
        return impressName;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    public final void setImpressName(final String impressName) {
        this.impressName = impressName;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }
}
