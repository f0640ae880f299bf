/*
 * Selects the first of three rating tabs. evaluateType becomes 1, goodText gets white text and the
 * pressed left background, and neutralText and badText go back to gray with their unpressed
 * backgrounds. Because every tab listener rewrites all three views, exactly one tab is highlighted
 * after any click.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

import com.evriza.yy.R;

final class EvaluateFirstTabListener implements View.OnClickListener {
    final DetailCallEvaluateActivity activity;

    EvaluateFirstTabListener(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.evaluateType = 1;
        this.activity.goodText.setTextColor(this.activity.getResources().getColorStateList(R.color.white));
        this.activity.goodText.setBackgroundResource(R.drawable.left_press);
        this.activity.neutralText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.neutralText.setBackgroundResource(R.drawable.center);
        this.activity.badText.setTextColor(this.activity.getResources().getColorStateList(R.color.gray_def));
        this.activity.badText.setBackgroundResource(R.drawable.right);
    }
}
