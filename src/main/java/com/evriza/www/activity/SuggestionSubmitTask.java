/*
 * Submits the entered suggestion for the current account and hands the server's success code and
 * event text to the activity's handler as what and obj.
 */
package com.evriza.www.activity;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class SuggestionSubmitTask implements Runnable {
    final SuggestionActivity activity;

    SuggestionSubmitTask(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.suggestion = activity.suggestionEdit.getText().toString();
        // Adding "" turns the account value into a string, so a null account is sent as "null".
        BaseResponse response = RemoteApi.upSuggestion(Constants.account + "",
                activity.suggestion);
        android.os.Message message = activity.messageHandler.obtainMessage();
        if (response != null) {
            message.what = response.getSuccess();
            message.obj = response.getEvent();
        } else {
            // A null response becomes what 0 with no obj. The handler shows this as the plain
            // failure toast.
            message.what = 0;
        }
        message.sendToTarget();
    }
}
