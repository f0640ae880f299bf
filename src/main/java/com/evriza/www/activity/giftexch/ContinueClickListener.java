/*
 * Handles the continue button on CommitOrderResultActivity, and every click finishes that screen.
 * When isOrder is false and the intent's isSuccess extra is "1", it first opens
 * CommitOrderActivity with the gift details copied from the intent. The name extra is forwarded
 * under the key gift_name, while the others keep their keys. A sold-out result, which arrives with
 * isSuccess "0", only finishes the screen.
 */
package com.evriza.www.activity.giftexch;

import android.content.Intent;
import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
    final CommitOrderResultActivity activity;

    ContinueClickListener(CommitOrderResultActivity commitOrderResultActivity) {
        this.activity = commitOrderResultActivity;
    }

    @Override
    public final void onClick(View view) {

        if (!activity.isOrder) {
            if (activity.getIntent().getStringExtra("isSuccess").equals("1")) {
                Intent intent = new Intent(activity.context, CommitOrderActivity.class);
                intent.putExtra("gift_name", activity.getIntent().getStringExtra("name"));
                intent.putExtra("showprice", activity.getIntent().getStringExtra("showprice"));
                intent.putExtra("score", activity.getIntent().getStringExtra("score"));
                intent.putExtra("isreal", activity.getIntent().getStringExtra("isreal"));
                intent.putExtra("orderNo", activity.getIntent().getStringExtra("orderNo"));
                intent.putExtra("desc", activity.getIntent().getStringExtra("desc"));
                activity.startActivity(intent);
            }
        }

        activity.finish();
    }
}
