/*
 * A gift detail screen. onCreate reads the user, target, gift and type values from Intent extras
 * and labels the send button by gift type. It then starts GiftDetailTask, whose results
 * GiftDetailHandler handles. The send button opens SendGiftActivity for the target user. onResume
 * and onPause report page and session timing to MobclickAgent.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.GiftRecord;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class FriendGiftDetail extends Activity implements View.OnClickListener {

	/**
	 * 用户ID
	 */
	String num;

	/**
	 * 对方ID
	 */
	private String targetNum;
	String targetNick;

	/**
	 * 礼物ID
	 */
	String pid;

	// 礼物对象
	GiftRecord gift;

	// 礼物类型
	int giftType = 0;

	/**
	 * Read from key_isself, and 0 when the extra is missing.
	 */
	int isSelf = 0;

	// ###################################UI组件
	TextView senderNameText, senderTimeText, giftNameText, giftValueText,
			giftAdviceText;
	ImageView giftImage;

	private Button returnButton;
	private Button sendGiftButton;
	private TextView sendGiftLabel;
	private Context context;
	private final String pageName = "FriendGiftDetail";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.btnSendGift:
			Intent intent = new Intent();
			intent.setClass(context, SendGiftActivity.class);
			// The + "" turns a missing key_tnum into the string "null" instead of a null extra.
			intent.putExtra("key_tnum", targetNum + "");
			context.startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_gift_detail);

		context = this;
		num = this.getIntent().getStringExtra("key_num");
		targetNum = this.getIntent().getStringExtra("key_tnum");
		targetNick = this.getIntent().getStringExtra("key_tnick");
		pid = this.getIntent().getStringExtra("key_pid");
		// 0 when key_type is missing, so neither of the label changes below applies.
		giftType = this.getIntent().getIntExtra("key_type", 0);
		isSelf = this.getIntent().getIntExtra("key_isself", 0);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("礼物详情");
		sendGiftButton = (Button) findViewById(R.id.btnSendGift);
		senderNameText = (TextView) findViewById(R.id.tv_send_gift_name);
		senderTimeText = (TextView) findViewById(R.id.tv_send_gift_time);
		giftNameText = (TextView) findViewById(R.id.tv_gift_detail_name);
		giftValueText = (TextView) findViewById(R.id.tv_gift_detail_value);
		giftAdviceText = (TextView) findViewById(R.id.tv_gift_detail_advice);
		sendGiftLabel = (TextView) findViewById(R.id.tv_send_gift);
		// Type 1 only renames the button; type 2 also relabels the person field. Any other type
		// keeps the layout's own texts.
		if (giftType == 1) {
			sendGiftButton.setText("回赠");
		}
		if (giftType == 2) {
			sendGiftLabel.setText("接收人：");
			sendGiftButton.setText("再赠");
		}
		giftImage = (ImageView) findViewById(R.id.img_gift);
		returnButton.setOnClickListener(this);
		sendGiftButton.setOnClickListener(this);
		// Started after every view has been looked up, since the handler fills those views.
		new GiftDetailTask(this).execute();
	}

	protected Handler handler = new GiftDetailHandler(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		// Pairs with onResume below, which calls onPageStart and onResume under the same pageName.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
