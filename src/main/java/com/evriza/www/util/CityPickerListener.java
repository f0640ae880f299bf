package com.evriza.www.util;

/**
 * Told when a wheel of the CityPicker has settled on a new selection.
 */
public interface CityPickerListener {
	/**
	 * Called from CityPickerHandler's handleMessage, after any city refill.
	 */
	public abstract void onSelected();
}
