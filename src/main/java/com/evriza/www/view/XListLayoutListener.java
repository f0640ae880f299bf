/*
 * Stores the header content's height in headerViewHeight after a global layout has run, then
 * unregisters itself so later layouts leave the stored value alone.
 */
package com.evriza.www.view;

import android.view.ViewTreeObserver;

final class XListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    XListLayoutListener(XListView xListView) {
        this.listView = xListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerViewHeight = listView.headerViewContent.getHeight();/*
                                               * 获取xlistview_header_content的原始高度
                                               * ，如果不在回调里获取，默认是0
                                               */
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
