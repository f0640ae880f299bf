/*
 * Portrait click handler for the gift list whose onClick does nothing.
 */
package com.evriza.www.adapter;

import android.view.View;

/* 礼物列表头像的点击监听，暂无操作 */
final class GiftPortraitClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
	}
}
