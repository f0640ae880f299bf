/*
 * Shows an order summary and then submits it. The integer "isreal" extra (1 physical, anything
 * else virtual) decides both the layout and the confirm action. Physical gifts show the recipient
 * rows and run ConfirmOrderTask in the background. Virtual gifts finish at once with
 * CONFIRM_RESULT_CODE. ConfirmOrderHandler and ConfirmOrderTask both receive this activity.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 确认订单界面
 * 
 * 
 */
public class ConfirmOrderAcitivity extends Activity implements View.OnClickListener {
	private TextView titleText;
	private Button returnButton;
	private Button confirmButton;
	private TextView giftNameText;
	private TextView giftScoreText;
	private TextView takeNameText;
	private TextView takeAddressText;
	private TextView takePhoneText;
	private LinearLayout nameLayout;
	private LinearLayout addressLayout;
	private LinearLayout phoneLayout;
	private View goodScoreLine;
	private View nameLine;
	private View addressLine;
	LinearLayout loadingLayout;
	Context context;
	int addressId;
	String orderNo;
	String message;
	/**
	 * Checked by CommitOrderActivity, which then opens the exchange detail screen and closes
	 * itself.
	 */
	public static int CONFIRM_RESULT_CODE = 55;
	private String pageName = "ConfirmOrderAcitivity";

	/**
	 * Built with this activity when the instance is constructed, before onCreate runs.
	 */
	protected Handler handler = new ConfirmOrderHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// Read as an int, matching the int 0 or 1 that CommitOrderActivity sends. The default
			// 0 treats a missing extra as a virtual gift.
			if (getIntent().getIntExtra("isreal", 0) == 1) {
				// 实物礼物
				loadingLayout.setVisibility(View.VISIBLE);
				// Real gifts are submitted in the background, and ConfirmOrderTask handles the
				// outcome.
				new ConfirmOrderTask(this).execute();
			} else {
				ToastUtil.showToast(context, "提交订单成功");
				// No intent is attached; the caller checks only the result code.
				setResult(CONFIRM_RESULT_CODE);
				finish();
			}
			break;
		case R.id.btn_return:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_order);
		context = ConfirmOrderAcitivity.this;
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("确认订单");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		confirmButton = (Button) findViewById(R.id.btn_sure);
		giftNameText = (TextView) findViewById(R.id.tx_giftName);
		giftScoreText = (TextView) findViewById(R.id.tx_giftScore);
		takeNameText = (TextView) findViewById(R.id.tx_takeGoodName);
		takeAddressText = (TextView) findViewById(R.id.tx_takeGoodAddr);
		takePhoneText = (TextView) findViewById(R.id.tx_takeGoodPhone);
		giftNameText.setText(getIntent().getStringExtra("giftName"));
		giftScoreText.setText(getIntent().getStringExtra("giftScore"));
		nameLayout = (LinearLayout) findViewById(R.id.ll_name);
		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		goodScoreLine = findViewById(R.id.line_goodScore);
		nameLine = findViewById(R.id.line_name);
		addressLine = findViewById(R.id.line_address);
		// The name, address and phone rows are hidden together with their three divider lines.
		if (getIntent().getIntExtra("isreal", 0) == 0) {
			// 非实物礼物
			nameLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			addressLine.setVisibility(View.GONE);
			nameLine.setVisibility(View.GONE);
			goodScoreLine.setVisibility(View.GONE);
		} else {
			// 实物礼品
			takeNameText.setText(getIntent().getStringExtra("manName"));
			takeAddressText.setText(getIntent().getStringExtra("manAddress"));
			takePhoneText.setText(getIntent().getStringExtra("manPhone"));
		}
		// Looked up before the listeners are set, so the view exists when a confirm click shows
		// it.
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		confirmButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}
}
