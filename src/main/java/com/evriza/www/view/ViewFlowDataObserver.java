/*
 * After an adapter change, keeps ViewFlow on the same item: it finds the adapter position whose
 * item equals the child in the current buffer slot, then reselects that position.
 */
package com.evriza.www.view;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver extends DataSetObserver {
    final ViewFlow flow;

    ViewFlowDataObserver(ViewFlow viewFlow) {
        flow = viewFlow;
    }

    @Override
    public void onChanged() {
        View view = flow.getChildAt(flow.currentBufferIndex);
        if (view != null) {
            int childCount = flow.adapter.getCount();
            for (int i = 0; i < childCount; i++) {
                if (view.equals(flow.adapter.getItem(i))) {
                    flow.currentAdapterIndex = i;
                    break;
                }
            }
        }
        // If there is no child or no item matches, the previous currentAdapterIndex is reselected.
        flow.setSelection(flow.currentAdapterIndex);
    }

    @Override
    public void onInvalidated() {
    }
}
