/*
 * Called by ShakeDetector each time a movement passes its shake threshold.
 */
package com.evriza.www.shake;

public interface OnShakeCallback {
	void onShake();
}
