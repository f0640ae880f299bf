/*
 * Selects the last rating tab. evaluateType becomes 3, badText turns white with the pressed right
 * background, and goodText and neutralText return to gray with their plain left and center
 * backgrounds. The first and second tab listeners mirror this for types 1 and 2.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

import com.evriza.yy.R;

final class EvaluateThirdTabListener implements View.OnClickListener {
    final DetailCallEvaluateActivity activity;

    EvaluateThirdTabListener(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.evaluateType = 3;
        this.activity.goodText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.goodText.setBackgroundResource(R.drawable.left);
        this.activity.neutralText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.neutralText.setBackgroundResource(R.drawable.center);
        this.activity.badText.setTextColor(this.activity.getResources().getColorStateList(R.color.white));
        this.activity.badText.setBackgroundResource(R.drawable.right_press);
    }
}
