/*
 * Loads one page of the gift list in the background and reports through the activity's handler: 0
 * when data arrived, 1 when a later page came back empty, 2 on any exception. The loading flag
 * chooses between replacing the list and appending a further page.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.net.GiftApi;

final class SendGiftListTask extends AsyncTask {
    final SendGiftActivity activity;

    SendGiftListTask(SendGiftActivity activity) {
        this.activity = activity;
    }
    private Void loadGiftList() {
        try {

            // When loading is true, the fetched page replaces gifts entirely, as a refresh from
            // page 1 needs.
            if (this.activity.loading) {
                this.activity.gifts = GiftApi.reqSendGiftListData(this.activity.page+"");
                this.activity.handler.sendEmptyMessage(0);
            } else {
                // The same page is requested twice here, once to test its size and once to get the
                // items to append.
                if (GiftApi.reqSendGiftListData(this.activity.page+"").size() > 0) {
                    this.activity.gifts.addAll(GiftApi.reqSendGiftListData(this.activity.page+""));
                    this.activity.handler.sendEmptyMessage(0);
                } else {
                    this.activity.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            // Any exception, including a size() call on a null result, ends up here and is
            // reported as code 2.
            this.activity.handler.sendEmptyMessage(2);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadGiftList();
    }

    /**
     * Left empty because all results reach the activity through its handler.
     */
    @Override
    protected void onPostExecute(Object obj) {
    }
}
