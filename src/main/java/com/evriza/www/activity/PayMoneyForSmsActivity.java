/*
 * Screen for topping up by SMS. Four buttons each start a payment of a fixed amount through the
 * payment SDK, and the three top tabs only restyle themselves. onCreate routes every button and
 * tab to onClick, which dispatches by view id. pay builds a signed query string and hands the full
 * URL to SDKAPI.startPay, with a PayResultCallback bound to this activity. The activity registers
 * itself in ActivityStack under tag so it can be finished together with the other stacked
 * activities, and it reports pause and resume to the analytics agent.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evriza.www.entity.Constants;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.EncryptUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.vsofo.vpaysmszf.SDKAPI;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class PayMoneyForSmsActivity extends Activity implements
		View.OnClickListener {
	
	private TextView tabRight;
	private TextView tabLeft;
	private TextView tabCenter;

	private Button returnButton;
	private Button payButton1;
	private Button payButton2;
	private Button payButton3;
	private Button payButton4;
	private List<TextView> tabViews;         //顶部tab对应的textview
	private int currentTab = 1;
	private String tag = "PayMoneyForSmsActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_money_for_sms);
		// Registered under tag so that ActivityStack.finishAllActivity also closes this screen.
		ActivityStack.add(tag, this);
		context = this;
		
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView titleTV = (TextView)findViewById(R.id.title_tx);
		titleTV.setText("短信充值");
		
		tabLeft = (TextView)findViewById(R.id.tx_left);
		tabCenter = (TextView)findViewById(R.id.tx_center);
		tabRight = (TextView)findViewById(R.id.tx_right);
		// The left tab starts out selected. After that, onClick swaps drawables and colours
		// directly instead of changing selection.
		tabLeft.setSelected(true);
		//顶部tab对应的文字
		tabViews = new ArrayList<TextView>();
		tabViews.add(tabLeft);
		tabViews.add(tabCenter);
		tabViews.add(tabRight);
		
		returnButton = (Button)findViewById(R.id.btn_return);
		returnButton.setOnClickListener(this);
		
		tabLeft.setOnClickListener(this);
		tabCenter.setOnClickListener(this);
		tabRight.setOnClickListener(this);
		
		payButton1 = (Button) findViewById(R.id.btn_sms_pay1);
		payButton2 = (Button)findViewById(R.id.btn_sms_pay2);
		payButton3 = (Button)findViewById(R.id.btn_sms_pay3);
		payButton4 = (Button)findViewById(R.id.btn_sms_pay4);
		payButton1.setOnClickListener(this);
		payButton2.setOnClickListener(this);
		payButton3.setOnClickListener(this);
		payButton4.setOnClickListener(this);
	
	}
	
	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		// The pay buttons map to amounts 30, 20, 15 and 5, from the first button to the fourth.
		switch (v.getId()) {
		case R.id.btn_sms_pay1:
			pay(30);
			break;
		case R.id.btn_sms_pay2:
			pay(20);
			break;
		case R.id.btn_sms_pay3:
			pay(15);
			break;
		case R.id.btn_sms_pay4:
			pay(5);
			break;
		case R.id.btn_return:
			this.finish();
			break;
		// Each tab case gives its own tab the pressed drawable and white text, and resets the
		// other two tabs to plain drawables and gray text.
		case R.id.tx_left:
			tabLeft.setBackgroundResource(R.drawable.left_press);
			tabCenter.setBackgroundResource(R.drawable.center);
			tabRight.setBackgroundResource(R.drawable.right);
			tabLeft.setTextColor(getResources().getColorStateList(R.color.white));
			tabCenter.setTextColor(getResources().getColorStateList(R.color.gray_def));
			tabRight.setTextColor(getResources().getColorStateList(R.color.gray_def));
			
			break;
		case R.id.tx_center:
			tabLeft.setBackgroundResource(R.drawable.left);
			tabCenter.setBackgroundResource(R.drawable.center_press);
			tabRight.setBackgroundResource(R.drawable.right);
			tabLeft.setTextColor(getResources().getColorStateList(R.color.gray_def));
			tabCenter.setTextColor(getResources().getColorStateList(R.color.white));
			tabRight.setTextColor(getResources().getColorStateList(R.color.gray_def));
			
			break;
		case R.id.tx_right:
			tabLeft.setBackgroundResource(R.drawable.left);
			tabCenter.setBackgroundResource(R.drawable.center);
			tabRight.setBackgroundResource(R.drawable.right_press);
			tabLeft.setTextColor(getResources().getColorStateList(R.color.gray_def));
			tabCenter.setTextColor(getResources().getColorStateList(R.color.gray_def));
			tabRight.setTextColor(getResources().getColorStateList(R.color.white));
			break;
			default:
				break;
		}
	}
	/**
	 * 充值
	 */
	
	private void pay(int price){
		// Placeholders are filled in order: amount, signature, account id, order id.
		String paramStr="mz=%s&md5=%s&uid=%s&oid=%s";
		int ttt= price;
		// key is used only inside the signature. The order id comes from a separate random32 call,
		// not from key.
		String key=ToastUtil.random32()+"";
		String uid=Constants.account;
		// The signature input joins key, amount, the literal 101 and the account id with no
		// separators, and the next line MD5-hashes it. For example, key K, price 5 and uid U give
		// K5101U.
		String md5=new StringBuilder(key).append(ttt).append("101").append(uid).toString();
		md5=EncryptUtil.md5(md5);
		String paramUrl = String.format(paramStr,ttt,md5,uid,ToastUtil.random32());
		// The result of the payment comes back through PayResultCallback, which holds this
		// activity.
		SDKAPI.startPay(this, new StringBuilder("http://m.smspay.example/payment/notesdkpay.aspx?").append(paramUrl).toString(), "乐聊网",new PayResultCallback(this));
	}
	
	/**
	 * Set to this activity in onCreate.
	 */
	Context context;
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
