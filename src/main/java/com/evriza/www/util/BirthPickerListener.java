package com.evriza.www.util;

/**
 * Told when a wheel of the BirthPicker has settled on a new selection.
 */
public interface BirthPickerListener {
	public abstract void onSelected();
}
