/*
 * Applies the evaluation loader's results on the UI thread. Message 0 copies the three formatted
 * count strings into the tab labels, and 2 shows the refreshed list and hides the loading layout.
 * Message 4 sets pull-load-more mode 0 and shows a toast. Other codes are ignored.
 */
package com.evriza.www.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class EvaluateHandler extends Handler {

	final DetailEvaluateActivity activity;

	EvaluateHandler(DetailEvaluateActivity detailEvaluateActivity) {
		this.activity = detailEvaluateActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 更新各标签的评价数量文字
			activity.leftTab.setText(activity.goodText);
			activity.centerTab.setText(activity.mediumText);
			activity.rightTab.setText(activity.badText);
			break;
		case 2:// 更新listView显示数据
			activity.adapter.notifyDataChanged(activity.items);
			activity.listView.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.stopLoading();
			break;
		case 4:// 没有更多内容则"加载更多"文本不可见
			activity.listView.setPullLoadMore(0);

			ToastUtil.showToast(activity, "暂无更多内容");
			break;
		default:
			break;
		}
	}
}
