/*
 * Click listener for CommitOrderResultActivity that only finishes the activity; it sets no result
 * and keeps no state beyond that reference.
 */
package com.evriza.www.activity.giftexch;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final CommitOrderResultActivity activity;

    FinishClickListener(CommitOrderResultActivity commitOrderResultActivity) {
        this.activity = commitOrderResultActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
