/*
 * Finishes the province and city loading that InitDataTask started. The loading layout is hidden
 * for any message. What 2 opens initCityDialog. Anything else, including InitDataTask's 0, shows
 * the network failure toast.
 */
package com.evriza.www.activity.start;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * 省市数据加载完成后弹窗显示，失败时提示
 * 
 * @ClassName: RegisterThreeHandler
 */
final class RegisterThreeHandler extends Handler {
	final RegisterThreeActivity activity;

	RegisterThreeHandler(RegisterThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.loadingLayout.setVisibility(View.GONE);

		// InitDataTask sends 2 only after every province and city row is inserted.
		switch (msg.what) {

		case 2:
			activity.initCityDialog();
			break;

		default:
			ToastUtil.showToast(activity.context, "初始化数据失败！请联网...");
			break;
		}
	}
}
