/*
 * onCreate reads the friend's number, avatar and nick, the prices and the role from the extras,
 * works out the talk minutes and fills the price rows. The fee breakdown starts collapsed, and
 * tapping its header row toggles it. Confirm opens DetailCallActivity for the same friend and
 * closes this screen; cancel only closes it.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.yy.R;

import java.text.DecimalFormat;
import com.umeng.analytics.MobclickAgent;

/**
 * 拨打电话确认弹出窗口
 * Confirms a call before it is placed. It shows per-minute fees and an estimated talk time
 * built from intent extras.
 */
public class PhoneCallDialogActivity extends Activity implements View.OnClickListener{
	private TextView titleView;
	/**
	 * 考米币/分钟
	 */
	private TextView feeView;
	/**
	 * 平台费
	 */
	private TextView platformView;
	/**
	 * 结算价格
	 */
	private TextView priceView;
	
	/**
	 * 预计可聊时间
	 */
	private TextView timeTotalView;
	
	/**
	 * 好友号
	 */
	private String friendNum;
	/**
	 * 好友头像
	 */
	private String avatar;
	/**
	 * 昵称
	 */
	private String nick;
	/**
	 * 考米币/分钟
	 */
	private double fee;
	/**
	 * 网络考米币费用
	 */
	private double webMoney;
	/**
	 * 平台费
	 */
	private double platformRate;
	
	private LinearLayout cancelLayout;
	private LinearLayout sureLayout;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 铺开收起的点击行
	 */
	private RelativeLayout castDetailRow;
	/**
	 * 结算明细
	 */
	private LinearLayout castDetailLayout;
	
	private final String pageName = "PhoneCallDialogActivity";

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.linear_cancel:
			finish();
			break;
		case R.id.linear_sure:
			// The nick passed on here is the one onCreate may have shortened to three characters
			// plus the ellipsis string.
			Intent intent = new Intent(context,DetailCallActivity.class);
			intent.putExtra("key_num", friendNum);
			intent.putExtra("key_avatar", avatar);
			intent.putExtra("key_nick", nick);
			startActivity(intent);
			finish();
			break;
		case R.id.rl_cast_detail:
			if(castDetailLayout.getVisibility()==View.VISIBLE){
				castDetailLayout.setVisibility(View.GONE); 
			}else{
				castDetailLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.phone_call_dialog);
		context = this;
		titleView = (TextView) this.findViewById(R.id.hallTitleTxt2);
		castDetailLayout = (LinearLayout) this.findViewById(R.id.ll_cast_detail);
		castDetailRow = (RelativeLayout) this.findViewById(R.id.rl_cast_detail);
		priceView = (TextView) this.findViewById(R.id.tv_count_price);
		platformView = (TextView) this.findViewById(R.id.tv_platform);
		timeTotalView = (TextView) this.findViewById(R.id.tv_callTimeTotal);
		Intent intent = this.getIntent();
		friendNum=intent.getStringExtra("key_num");
		avatar=intent.getStringExtra("key_avatar");
		String feeStr = intent.getStringExtra("key_fee");
		//铺开收起效果
		castDetailLayout.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(feeStr)){
			try{
				// A fee that fails to parse is ignored and fee stays 0.0. If the platform rate is
				// also 0, the zero-fee branch below is then taken.
				fee = Double.parseDouble(feeStr);
			}catch(Exception e){
				
			}
		}
		nick = intent.getStringExtra("key_nick");
		String platformFee =intent.getStringExtra("key_platform");
		// Unlike key_fee, the extras key_platform and key_webMoney are parsed with no check, so
		// both must be present and numeric.
		platformRate = Double.parseDouble(platformFee);
		feeView = (TextView) this.findViewById(R.id.tv_fee);
		
		String webmoney = intent.getStringExtra("key_webMoney");
		webMoney = Double.parseDouble(webmoney);
		int curTime = intent.getIntExtra("key_curminutes", 0);
		
		//用户可以聊的总时长 = 余额/每分钟价格
		int timeTotal = 0;
		// Example: fee 1.5, platform 0.5, key_showmoney 100. Role "2" gives (int)(100 / 2.0) = 50
		// minutes. Any other role gives (int)(100 / 0.5) = 200, and key_curminutes is added
		// further down. webMoney becomes the divisor only when fee plus platform is 0 and curTime
		// is positive.
		if(fee+platformRate!=0){
			// key_role must be present in the extras; it is compared as a string with "2".
			if(getIntent().getStringExtra("key_role").equals("2")){
				timeTotal = (int)(getIntent().getIntExtra("key_showmoney", 0)/(fee+platformRate));
			}
			else{
				timeTotal = (int)(getIntent().getIntExtra("key_showmoney", 0)/platformRate);
			}
		}else{
			if(curTime>0){
				timeTotal = (int)(getIntent().getIntExtra("key_showmoney", 0)/(webMoney));
			}else{
				timeTotal = (int)(getIntent().getIntExtra("key_showmoney", 0)/(platformRate));
			}
		}
		// Minutes already available from key_curminutes are added for every role except "2". For
		// example, 200 plus 15 shows as "215分钟".
		if(!getIntent().getStringExtra("key_role").equals("2")){
			//可以聊的时间
			timeTotal=timeTotal+curTime;
		}

		timeTotalView.setText(timeTotal+"分钟");
		if(!TextUtils.isEmpty(nick)){
			// A nick of four or more characters keeps its first three, followed by the shengluehao
			// string. Shorter nicks show unchanged.
			if(nick.length()>3){
				nick = nick.substring(0, 3)+getString(R.string.shengluehao);
			}
		}
		titleView.setText(nick);
		feeView.setText("￥"+fee+" 考米币/分钟");
		// Only the combined price is formatted to two decimals, so 1.5 + 0.5 shows as "2.00". The
		// fee and platform rows use the plain double text, such as "1.5".
		DecimalFormat df=new DecimalFormat("########0.00");
		priceView.setText("￥"+df.format(fee+platformRate)+" 考米币/分钟");
		platformView.setText("￥"+platformRate+" 考米币/分钟");

		cancelLayout = (LinearLayout) this.findViewById(R.id.linear_cancel);
		sureLayout = (LinearLayout) this.findViewById(R.id.linear_sure);
		cancelLayout.setOnClickListener(this);
		sureLayout.setOnClickListener(this);
		castDetailRow.setOnClickListener(this);
		
	}
	
	

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}


}
