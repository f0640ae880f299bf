package com.evriza.www.swipe.mode;

/**
 * Single: opening a row closes the row that was open. Multiple: any number of rows stay open.
 */
public enum SwipeMode {
	Single, Multiple
}
