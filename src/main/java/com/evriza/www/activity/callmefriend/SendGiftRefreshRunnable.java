/*
 * Resets to page 1 and sets loading so the next SendGiftListTask replaces gifts instead of
 * appending. The header is marked refreshed without waiting for the task.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

final class SendGiftRefreshRunnable implements Runnable {
    final SendGiftActivity activity;

    SendGiftRefreshRunnable(SendGiftActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.loading = true;
        activity.page = 1;//刷新第一页的数据
        activity.loadingLayout.setVisibility(View.VISIBLE);
        new SendGiftListTask(activity).execute();
        activity.refreshView.onHeaderRefreshComplete();//刷新完成
    }
}
