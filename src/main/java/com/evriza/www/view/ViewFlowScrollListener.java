/*
 * Switch listener that also receives scroll offsets and its ViewFlow.
 */
package com.evriza.www.view;

public interface ViewFlowScrollListener extends PhotoSwitchListener {
    public abstract void onScrolled(int horizontalOffset, int verticalOffset, int oldHorizontalOffset, int oldVerticalOffset);

    public abstract void setViewFlow(ViewFlow viewFlow);
}
