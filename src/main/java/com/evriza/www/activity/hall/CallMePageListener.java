/*
 * Reacts to ViewPager page changes for CallMe; only onPageSelected does work. It slides the cursor
 * image from owner.currentPage to the new page and refills the popup menu with that page's item
 * array. It also reloads the page's fragment and recolours the tab labels. It writes
 * owner.selectedPage and owner.currentPage, which CallMeItemClickListener and the next page change
 * read.
 */
package com.evriza.www.activity.hall;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

import com.evriza.www.view.HallScrollTextView;
import com.evriza.yy.R;

final class CallMePageListener implements OnPageChangeListener {
	final CallMe owner;
	CallMePageListener(CallMe owner){
		this.owner = owner;
	}
	public final void onPageScrollStateChanged(int arg0) {
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public final void onPageSelected(int page) {
		owner.viewPager.setCurrentItem(page);
		// A limit of 3 on each side keeps all four pages alive, so switching never destroys one.
		owner.viewPager.setOffscreenPageLimit(3);//设置缓存页面个数
		owner.selectedPage = page;
		// The menu is emptied first so the page-specific array added below replaces, not appends
		// to, the old items.
		owner.popupMenu.clearItem();

		// One page slot equals the offset on both sides plus the image width; with offset 105 and
		// width 60 that is 270, so pages 2 and 3 sit 540 and 810 px from the start.
		int one = owner.cursorOffset * 2 + owner.cursorWidth;// 页面1到页面2偏移量
		int two = one * 2;
		int three = one * 3;
		// Each case animates from currentPage × one to page × one, relative to the position set by
		// initCursor.
		switch (owner.currentPage) {//根据当前界面
		case 0:
			if (page == 1) {
				owner.cursorAnimation = new TranslateAnimation(0, one, 0, 0);//cursor从头到第二个
			}
			if (page == 2) {
				owner.cursorAnimation = new TranslateAnimation(0, two, 0, 0);//cursor从头到第三个
			}
			if (page == 3) {
				owner.cursorAnimation = new TranslateAnimation(0, three, 0, 0);
			}
			break;
		case 1:
			if (page == 0) {
				owner.cursorAnimation = new TranslateAnimation(one, 0, 0, 0);
			}
			if (page == 2) {
				owner.cursorAnimation = new TranslateAnimation(one, two, 0, 0);
			}
			if (page == 3) {
				owner.cursorAnimation = new TranslateAnimation(one, three, 0, 0);
			}
			break;
		case 2:
			if (page == 0) {
				owner.cursorAnimation = new TranslateAnimation(two, 0, 0, 0);
			}
			if (page == 1) {
				owner.cursorAnimation = new TranslateAnimation(two, one, 0, 0);
			}
			if (page == 3) {
				owner.cursorAnimation = new TranslateAnimation(two, three, 0, 0);
			}
			break;
		case 3:
			if (page == 0) {
				owner.cursorAnimation = new TranslateAnimation(three, 0, 0, 0);
			}
			if (page == 1) {
				owner.cursorAnimation = new TranslateAnimation(three, one, 0, 0);
			}
			if (page == 2) {
				owner.cursorAnimation = new TranslateAnimation(three, two, 0, 0);
			}
			break;
		}
		// fillAfter keeps the image at the end point, which the next animation assumes as its
		// start.
		owner.cursorAnimation.setFillAfter(true);// true:图片停在动画结束位置
		owner.cursorAnimation.setDuration(300);
		owner.cursorImage.startAnimation(owner.cursorAnimation);
		// Updated only after the animation is built, because it served as the start position.
		owner.currentPage = page;//当前页面更新为切换的页面
		if(page == 2){
			owner.popupMenu.addItems(owner.popMenuItems3);
		}else if(page == 3){
			owner.popupMenu.addItems(owner.popMenuItems1);
		}else if(page == 0){
			owner.popupMenu.addItems(owner.popMenuItems1);
		}else if(page == 1){
			owner.popupMenu.addItems(owner.popMenuItems2);
		}
		// selectedPage already equals page here, so this loads the newly shown fragment.
		owner.fragments.get(owner.selectedPage).loadAllData();
		owner.selectedPage = page;
		// Tabs are matched by index, so only the child at position page ends selected with the
		// highlight colour.
		for (int i = 0; i < owner.tabContainer.getChildCount(); i++) {
			HallScrollTextView checkView = (HallScrollTextView) owner.tabContainer.getChildAt(i);
			boolean ischeck;
			if (i == page) {
				ischeck = true;
				checkView.setTextColor(owner.getResources().getColor(R.color.hall_selectTextColor));
			} else {
				ischeck = false;
				checkView.setSelected(false);//初始化为未选中状态
				checkView.setTextColor(owner.getResources().getColor(R.color.hall_normalTextColor));
			}	
			checkView.setSelected(ischeck);
		}
	}

}
