package com.evriza.www.util;

/**
 * Told when a wheel of the AgePicker has settled on a new selection.
 */
public interface AgePickerListener {
	public abstract void onSelected();
}
