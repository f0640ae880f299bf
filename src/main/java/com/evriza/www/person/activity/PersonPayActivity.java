/*
 * Offers four recharge options for the current account and tracks the screen with the analytics
 * library. Three of the options open an in-app web page titled "充值" whose address ends with a num
 * query parameter holding Constants.account; the fourth opens the SMS recharge activity. The only
 * state is the context and the views found in onCreate, which must run before any click arrives.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.PayMoneyForSmsActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.NavigationUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的————->>>点击充值进入充值界面
 */
public class PersonPayActivity extends Activity implements View.OnClickListener {
	/**
	 * Reported to analytics as the page name, and it differs from the class name, so analytics
	 * shows this screen under this string.
	 */
	private String pageName="PersonPayFragment";
	private Context context;
	private Button  returnButton;//返回按钮
    /**
     * Each of the four rows gets this activity as its click listener, and onClick tells them apart
     * by view id.
     */
    private RelativeLayout alipayLayout,bankLayout,rechargeLayout,smsLayout;//支付宝支付，银行支付，充值卡充值,短信充值
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.person_money_charge);
		returnButton=(Button) findViewById(R.id.btn_return);//返回按钮
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView tvTitle=(TextView) findViewById(R.id.title_tx);//充值标题
		tvTitle.setText("快速充值");
		alipayLayout=(RelativeLayout) findViewById(R.id.rl_pay_for_zhifubao);//支付宝
		bankLayout=(RelativeLayout) findViewById(R.id.rl_pay_for_bank);//银行卡
		rechargeLayout=(RelativeLayout) findViewById(R.id.rl_pay_for_recharge);//充值卡
		smsLayout=(RelativeLayout) findViewById(R.id.rl_pay_for_sms);//短信
		returnButton.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	    // Context holds this activity, so pause and resume are reported for the same object.
	    MobclickAgent.onPause(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(context);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.rl_pay_for_zhifubao://支付宝
			// Constants.account is turned into text by string concatenation and appended as the
			// num value, so an account of 12345 ends the address with num=12345.
			NavigationUtil.jumpToWebUrlViewActivity(context, "充值", "https://m.pay-portal.example/payment/alipay.aspx?num="+Constants.account);
			break;
		case R.id.rl_pay_for_bank://银行卡
			// Same pattern as the first option with a different payment page; only the path before
			// the query changes.
			NavigationUtil.jumpToWebUrlViewActivity(context, "充值", "https://m.pay-portal.example/payment/WcuPay.aspx?num="+Constants.account);
			break;
		case R.id.rl_pay_for_recharge://充值卡
			// The recharge-card option follows the same pattern, again with only the page path
			// differing.
			NavigationUtil.jumpToWebUrlViewActivity(context, "充值", "https://m.pay-portal.example/payment/easyownlist.aspx?num="+Constants.account);
			break;
		case R.id.rl_pay_for_sms://短信
             // Unlike the other three options, SMS recharge is a native screen, not a web page.
             Intent intent=new Intent(context,PayMoneyForSmsActivity.class);
             startActivity(intent);
             break;
		default:
			break;
		}
	}
}
