/*
 * Handles a tap on a hall tab label by walking owner.tabContainer. Every other tab is deselected,
 * recoloured and loses its horizontal line. The tapped one is selected and highlighted, and
 * owner.viewPager moves to its index, which fires CallMePageListener when the page changes.
 */
package com.evriza.www.activity.hall;

import android.view.View;

import com.evriza.www.view.HallScrollTextView;
import com.evriza.yy.R;

final class TabClickListener implements View.OnClickListener {
	final CallMe owner;
	TabClickListener(CallMe owner){
		this.owner = owner;
	}
	public final void onClick(View v) {
			for (int i = 0; i < owner.tabContainer.getChildCount(); i++) {
			HallScrollTextView checkView = (HallScrollTextView) owner.tabContainer.getChildAt(i);
			if (checkView != v) {
				checkView.setSelected(false);//未选中状态
				checkView.setTextColor(owner.getResources().getColor(R.color.hall_normalTextColor));
				checkView.setIsHorizontaline(false);
			} else {
				checkView.setSelected(true);
				checkView.setTextColor(owner.getResources().getColor(R.color.hall_selectTextColor));
				owner.viewPager.setCurrentItem(i);
			}
		}
	}
}
