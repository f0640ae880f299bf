/*
 * Advances page by one, shows the loading layout and starts a SendGiftListTask that appends that
 * page. The footer is marked complete right away, before the task finishes.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

final class SendGiftLoadMoreRunnable implements Runnable {
    final SendGiftActivity activity;

    SendGiftLoadMoreRunnable(SendGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.page++;//加载下一页数据
        activity.loadingLayout.setVisibility(View.VISIBLE);
        new SendGiftListTask(activity).execute();
        activity.refreshView.onFooterRefreshComplete();//加载完成
    }

}
