/*
 * Declares one callback that receives the int index of a changed view.
 */
package com.evriza.www.shake;

public interface ViewChangeListener {
	void OnViewChange(int index);
}
