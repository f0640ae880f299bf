/*
 * Shows the outcome of a gift order or exchange using only intent extras. The boolean "isOrder"
 * chooses the mode. An order confirmation shows the gift and delivery details with a success
 * message. Otherwise the "isSuccess" string ("1" or anything else) picks the success or failure
 * image and texts. The return button gets a FinishClickListener and the confirm button a
 * ContinueClickListener, both built with this activity.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单提交成功界面
 * 
 * 
 */
public class CommitOrderResultActivity extends Activity {
	private TextView titleText;
	private Button returnButton;
	private Button confirmButton;
	private TextView buyResultText;
	private ImageView failedImage;
	private TextView resultMsgText;
	private TextView correctAnswerText;
	private LinearLayout goodLayout;
	private TextView giftNameText;
	private TextView giftScoreText;
	private TextView manNameText;
	private TextView manAddressText;
	private TextView manPhoneText;
	/**
	 * False unless the intent sets isOrder, so a missing extra shows the exchange-result mode.
	 */
	boolean isOrder;
	Context context;
	private String pageName = "CommitOrderResultActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commit_order_success);
		context = CommitOrderResultActivity.this;
		isOrder = getIntent().getBooleanExtra("isOrder", false);
		titleText = (TextView) findViewById(R.id.title_tx);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		confirmButton = (Button) findViewById(R.id.btn_sure);
		buyResultText = (TextView) findViewById(R.id.buy_result);
		failedImage = (ImageView) findViewById(R.id.img_failed);
		correctAnswerText = (TextView) findViewById(R.id.correct_answer);
		resultMsgText = (TextView) findViewById(R.id.result_msg);
		if (isOrder) {
			// 是确认订单
			titleText.setText("确认订单");
			// The order-detail views are looked up only in this mode. In exchange mode these
			// fields stay null.
			goodLayout = (LinearLayout) findViewById(R.id.ll_good);
			goodLayout.setVisibility(View.VISIBLE);
			giftNameText = (TextView) findViewById(R.id.order_giftName);
			giftNameText.setText(getIntent()
					.getStringExtra("giftName"));
			giftScoreText = (TextView) findViewById(R.id.order_giftScore);
			giftScoreText.setText(getIntent()
					.getStringExtra("giftScore"));
			manNameText = (TextView) findViewById(R.id.order_manName);
			// Labels are prefixed to the raw extras, so a missing extra appears as "null".
			manNameText
					.setText("收货人："
							+ getIntent().getStringExtra(
									"manName"));
			manAddressText = (TextView) findViewById(R.id.order_manAddress);
			manAddressText.setText("收货地址："
					+ getIntent().getStringExtra(
							"manAddress"));
			manPhoneText = (TextView) findViewById(R.id.order_manPhone);
			manPhoneText.setText("联系方式："
					+ getIntent().getStringExtra(
							"manPhone"));
			resultMsgText.setText(R.string.callYouAboutOrder);
			buyResultText.setText(R.string.commitOrder_success);
		} else {
			// 兑换礼物结果
			titleText.setText("兑换礼物");
			// Any value other than "1" counts as failure. A missing isSuccess extra makes equals
			// throw NullPointerException.
			if (getIntent().getStringExtra(
					"isSuccess").equals("1")) {
				// 兑换成功
				buyResultText.setText(R.string.commitOrder_success);
				resultMsgText.setText(R.string.callYouAboutOrder);
				failedImage.setBackgroundResource(R.drawable.success);
			} else {
				// 兑换失败
				failedImage.setBackgroundResource(R.drawable.failed);
				// Only the failure case relabels the confirm button.
				confirmButton.setText(R.string.OK);
				buyResultText.setText(R.string.commitOrder_failed);
				resultMsgText.setText(R.string.callYouAboutFailed);
			}
		}

		returnButton.setOnClickListener(new FinishClickListener(this));
		confirmButton.setOnClickListener(new ContinueClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}

}
