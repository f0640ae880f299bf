/*
 * Serializable option with an int id, a name and an int select value, filled by a three-argument
 * constructor or by setters after the empty one.
 */
package com.evriza.www.entity;

import java.io.Serializable;

/**
 * 可选的选项
 */
public final class SelectableOption implements Serializable {
    private int id;
    private String name;
    /**
     * An int rather than a boolean, so any value is stored; nothing here limits it to 0 or 1.
     */
    private int select;

    public SelectableOption() {
    }

    public SelectableOption(final int id, final String name, final int select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getSelect() {
        return select;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setSelect(final int select) {
        this.select = select;
    }
}
