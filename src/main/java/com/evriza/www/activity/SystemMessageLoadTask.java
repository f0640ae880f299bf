/*
 * Fetches one page of system messages off the main thread, then updates the list footer and the
 * adapter on the main thread. In replace mode the fetched page becomes the fragment's messages.
 * Otherwise, when both lists are non-null, the page is appended to the existing list. In every
 * path, including an exception, it sends empty message 0 to the fragment's handler.
 */
package com.evriza.www.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.SystemMessage;
import com.evriza.www.net.RemoteApi;

import java.util.List;

final class SystemMessageLoadTask extends AsyncTask {
    final SystemMessageActivity activity;

    SystemMessageLoadTask(SystemMessageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Reads page and replaceMode from the fragment at run time, so callers must set them before
     * execute.
     */
    private Void doInBackground() {
        try {
            if(activity.replaceMode) {
                activity.messages = RemoteApi.getAllSystemMessage(activity.page);
            } else if(activity.messages != null) {
                List<SystemMessage> allSystemMessage = RemoteApi.getAllSystemMessage(activity.page);
                if(allSystemMessage != null) {
                    activity.messages.addAll(allSystemMessage);
                }
            }

            activity.handler.sendEmptyMessage(0);
        } catch(Exception e) {
            // 加载失败时保持当前列表，也结束加载
            activity.handler.sendEmptyMessage(0);
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.doInBackground();
    }

    @Override
    protected final void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Runs on the main thread, so views can be touched here.
        activity.listView.stopRefresh();
        // The load-more footer state is 1 when shownMessages is null or holds 10 or more items,
        // and 0 otherwise. For example, 7 shown items gives 0.
        if(activity.shownMessages == null || activity.shownMessages.size() >= 10) {
            activity.listView.setPullLoadMore(1);
        } else {
            activity.listView.setPullLoadMore(0);
        }

        if(activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
