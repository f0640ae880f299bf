package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 礼物兑换Holder
 */
final class GiftExchangeHolder {
	// 订单日期
	TextView dateView;
	// 订单号码
	TextView orderNumberView;
	// 礼物图标
	ImageView giftImgView;
	// 礼物名称
	TextView giftNameView;
	// 礼物分值
	TextView scoreView;
	// 订单状态
	TextView stateView;
	// 物流信息
	TextView logisticsView;
}
