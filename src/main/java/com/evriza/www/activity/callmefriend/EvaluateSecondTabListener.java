/*
 * Selects the middle rating tab. evaluateType becomes 2, neutralText turns white with the pressed
 * center background, and goodText and badText go back to gray with their plain left and right
 * backgrounds. Every view is rewritten on each click, so the previous tab does not affect the
 * result.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

import com.evriza.yy.R;

final class EvaluateSecondTabListener implements View.OnClickListener {
    final DetailCallEvaluateActivity activity;

    EvaluateSecondTabListener(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.evaluateType = 2;
        this.activity.goodText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.goodText.setBackgroundResource(R.drawable.left);
        this.activity.neutralText.setTextColor(this.activity.getResources().getColorStateList(R.color.white));
        this.activity.neutralText.setBackgroundResource(R.drawable.center_press);
        this.activity.badText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.badText.setBackgroundResource(R.drawable.right);
    }
}
