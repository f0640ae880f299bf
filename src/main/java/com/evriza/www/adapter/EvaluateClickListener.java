/*
 * Opens the evaluation screen for a call record unless the record is already rated or the call was
 * too short. Scores 1 to 5 count as rated. Otherwise a call of three minutes or less is refused,
 * and a longer call starts DetailCallEvaluateActivity with the minutes, nickname and order id as
 * extras.
 */
package com.evriza.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evriza.www.activity.callmefriend.DetailCallEvaluateActivity;
import com.evriza.www.entity.CallDetail;
import com.evriza.www.util.ToastUtils;

final class EvaluateClickListener implements View.OnClickListener {
	final CallListAdapter adapter;
	private final CallDetail item;

	EvaluateClickListener(CallListAdapter adapter, CallDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.getEvaluatescore().equals("5")
				|| item.getEvaluatescore().equals("4")
				|| item.getEvaluatescore().equals("3")
				|| item.getEvaluatescore().equals("2")
				|| item.getEvaluatescore().equals("1")) {
			ToastUtils.showShortToast("已评价，不能再评");
		} else {

			/* 通话超过3分钟才可以评价 */
			if (Integer.valueOf(item.getCallminutes()) <= 3) {
				ToastUtils.showShortToast("抱歉，通话时间小于3分钟不能评价");
			} else {
				// Reached only for four minutes or more; "4" passes, while "3" is refused because
				// 3 <= 3.
				Intent intent = new Intent(adapter.context,
						DetailCallEvaluateActivity.class);
				intent.putExtra("key_calltime", item.getCallminutes());
				intent.putExtra("key_nickName", item.getNickname());
				intent.putExtra("key_orderId", item.getOrderid());
				adapter.context.startActivity(intent);
			}
		}
	}
}
