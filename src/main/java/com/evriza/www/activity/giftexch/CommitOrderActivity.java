/*
 * Builds a gift-exchange order. It shows the gift described by the starting intent, lets the user
 * pick a delivery address for physical gifts, and forwards everything to ConfirmOrderAcitivity.
 * The "isreal" string extra ("0" virtual, "1" physical) drives the screen. Virtual gifts show the
 * account and mobile and need no address. Physical gifts run OrderAddressLoadTask and open
 * AddressManagerActivity when the address row is tapped. Address results arrive in
 * onActivityResult. A success from the confirm screen opens DetailGiftExchangeActivity and closes
 * this one.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.entity.AddressEntry;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 提交订单界面
 * 
 */
public class CommitOrderActivity extends Activity implements View.OnClickListener {
	private TextView titleText;
	private Button returnButton;
	private Button confirmButton;
	private TextView scoreText;
	private ImageView goodImage;
	private TextView goodNameText;
	private TextView priceText;
	private TextView goodScoreText;
	TextView manNameText;
	TextView manPhoneText;
	TextView manAddressText;
	private TextView receiptText;
	private TextView descText;
	private EditText messageEdit;
	private RelativeLayout addressLayout;
	/**
	 * Its visibility doubles as the has-address flag: onClick refuses a physical order while it is
	 * not GONE.
	 */
	TextView addAddressHint;
	private ImageView arrowImage;
	private Context context;
	/**
	 * Filled from the address load (its first entry) or an AddressManagerActivity result.
	 */
	AddressEntry selectedAddress;
	/**
	 * Here it is only tested for null before the order extras are added.
	 */
	List<AddressEntry> addresses = new ArrayList<AddressEntry>();
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static int ADDRESS_REQUEST_CODE = 50;
	public static int CONFIRM_REQUEST_CODE = 58;
	LinearLayout loadingLayout;
	private TextView currentActionText;
	private String pageName = "CommitOrderActivity";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADDRESS_REQUEST_CODE) {
			// 来自于AddressManager的返回
			if (resultCode == AddressManagerActivity.SELECT_RESULT_CODE) {
				Bundle orderBundle = data.getBundleExtra("orderMessage");
				if (orderBundle != null) {
					// A missing or zero ordersSize means nothing was selected. It clears the
					// fields and shows the hint, which blocks confirming a physical gift.
					if (orderBundle.getInt("ordersSize", 0) != 0) {
						// 收货地址数量不为0
						int addressId = orderBundle.getInt("id", 0);
						String name = orderBundle.getString("name", "");
						String address = orderBundle.getString("address", "");
						String phone = orderBundle.getString("phone", "");
						// An existing entry is reused, so only its id, name, phone and address are
						// overwritten.
						if (selectedAddress == null) {
							selectedAddress = new AddressEntry();
						}
						selectedAddress.setId(addressId);
						selectedAddress.setName(name);
						selectedAddress.setPhone(phone);
						selectedAddress.setAddress(address);
						manNameText.setText(selectedAddress.getName());
						manPhoneText.setText(selectedAddress.getPhone());
						manAddressText.setText(selectedAddress.getAddress());
						addAddressHint.setVisibility(View.GONE);
					} else {
						// 收货地址数量为0
						manNameText.setText("");
						manPhoneText.setText("");
						manAddressText.setText("");
						addAddressHint.setVisibility(View.VISIBLE);
					}
				}

			}
			// The return button matters here only when no address exists. With orderSize 1 the
			// current fields are kept.
			if (resultCode == AddressManagerActivity.RETURN_RESULT_CODE) {
				Bundle returnBundle = data.getBundleExtra("returnBundle");
				if (returnBundle != null) {
					if (returnBundle.getInt("orderSize", 0) == 0) {
						// 收货地址数量为0
						manNameText.setText("");
						manPhoneText.setText("");
						manAddressText.setText("");
						addAddressHint.setVisibility(View.VISIBLE);
					}
				}

			}
		}
		if (requestCode == CONFIRM_REQUEST_CODE) {
			// 从确认订单界面点击确定返回
			if (resultCode == ConfirmOrderAcitivity.CONFIRM_RESULT_CODE) {
				// 跳转兑换详情
				Intent intent = new Intent(context,
						DetailGiftExchangeActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_sure:
			// 点击确定按钮
			if (getIntent().getStringExtra("isreal").equals("0")) {
				// 非实物礼物，不需要进行任何判空，直接跳转确定订单的界面
				intent.putExtra("isreal", 0);
			} else {
				// 实物礼物需要判空
				if (addAddressHint.getVisibility() != View.GONE) {
					// 未选择收货地址
					ToastUtil.showToast(context, "请选择收货地址");
					return;
				} else {
					intent.putExtra("isreal", 1);
				}
			}
			// getText gives CharSequence extras. For virtual gifts, the name and address views
			// hold the account and mobile lines set in onCreate.
			intent.putExtra("manName", manNameText.getText());
			intent.putExtra("manPhone", manPhoneText.getText());
			intent.putExtra("manAddress", manAddressText.getText());
			intent.putExtra("giftName", goodNameText.getText());
			intent.putExtra("giftScore", goodScoreText.getText());
			// The aid, orderno, message and cid extras are added only when an address object
			// exists. A virtual gift has no selectedAddress, so they are left out.
			if (addresses != null) {
				if (selectedAddress != null) {
					intent.putExtra("aid", selectedAddress.getId());
					// A missing or empty orderNo extra is sent as an empty string.
					if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))) {
						intent.putExtra("orderno",
								getIntent().getStringExtra("orderNo"));
					} else {
						intent.putExtra("orderno", "");
					}
					intent.putExtra("message", messageEdit.getText().toString());
					// cid defaults to 0 when the starting intent has none.
					intent.putExtra("cid", getIntent().getIntExtra("cid", 0));
				}
			}
			intent.setClass(context, ConfirmOrderAcitivity.class);
			// Started for a result, so CONFIRM_RESULT_CODE comes back through onActivityResult.
			startActivityForResult(intent, CONFIRM_REQUEST_CODE);
			break;
		case R.id.rl_address:
			// 点击地址——跳转至address
			if (getIntent().getStringExtra("isreal").equals("1")) {
				// 实物礼物才有跳转
				intent.setClass(context, AddressManagerActivity.class);
				startActivityForResult(intent, ADDRESS_REQUEST_CODE);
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
		setContentView(R.layout.order_commit);
		context = CommitOrderActivity.this;
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("生成订单");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		confirmButton = (Button) findViewById(R.id.btn_sure);
		scoreText = (TextView) findViewById(R.id.tx_score);
		goodImage = (ImageView) findViewById(R.id.img_good);
		arrowImage = (ImageView) findViewById(R.id.img_arrow);
		addAddressHint = (TextView) findViewById(R.id.tv_addAddress);
		goodNameText = (TextView) findViewById(R.id.tx_goodName);
		priceText = (TextView) findViewById(R.id.tx_showPrice);
		goodScoreText = (TextView) findViewById(R.id.tx_goodScore);
		manNameText = (TextView) findViewById(R.id.tv_manName);
		manPhoneText = (TextView) findViewById(R.id.tv_manPhone);
		manAddressText = (TextView) findViewById(R.id.tv_manAddress);
		receiptText = (TextView) findViewById(R.id.tv_goodsReceipt);
		descText = (TextView) findViewById(R.id.tx_desc);
		messageEdit = (EditText) findViewById(R.id.edit_leaveMessage);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		currentActionText = (TextView) findViewById(R.id.current_action);
		// The gift image is requested asynchronously from the gift_img extra into goodImage.
		AsyncImageLoader.getInstance().requestBitmap(
				getIntent().getStringExtra("gift_img"), goodImage);

		// Virtual gifts skip the address request. The account and mobile take the name and address
		// slots, and hiding the hint lets onClick pass its address check.
		if (getIntent().getStringExtra("isreal").equals("0")) {
			// 非实物礼物不需要请求数据
			loadingLayout.setVisibility(View.GONE);
			manNameText.setText("考米号：" + Constants.account);
			manAddressText.setText("考米手机：" + Constants.mobile);
			addAddressHint.setVisibility(View.GONE);
			arrowImage.setVisibility(View.GONE);
		} else {
			// Physical gifts show the loading view while OrderAddressLoadTask runs with this
			// activity.
			loadingLayout.setVisibility(View.VISIBLE);
			new OrderAddressLoadTask(this).execute();
		}
		goodNameText.setText(getIntent().getStringExtra("gift_name"));
		// Each label is prefixed to the raw extra. Through string concatenation, a missing extra
		// shows as "null".
		priceText.setText("市价：" + getIntent().getStringExtra("showprice"));
		goodScoreText.setText("积分：" + getIntent().getStringExtra("score"));
		descText.setText("商品介绍：" + getIntent().getStringExtra("desc"));

		addressLayout.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// Registers this screen in ActivityStack under its name on every resume.
		ActivityStack.add("CommitOrderActivity", this);
	}

}
