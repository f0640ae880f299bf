/*
 * Receives a picker item's id and text while selecting and when selection ends.
 */
package com.evriza.www.view;

public interface OnPickerSelectListener {
    public abstract void selecting(int msgId, String value);

    public abstract void endSelect(int msgId, String value);
}
