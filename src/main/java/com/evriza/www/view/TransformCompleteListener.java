package com.evriza.www.view;

/**
 * Hears the end of a SmoothImageView transform: tag 1 after transformIn, 2 after transformOut.
 */
public interface TransformCompleteListener {
	/**
	 * Implementations should branch on tag, because one listener hears both directions.
	 */
	public abstract void onTransformComplete(int tag);
}
