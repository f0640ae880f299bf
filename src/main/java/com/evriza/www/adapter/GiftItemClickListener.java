/*
 * Handles a tap anywhere on a gift row, with the same checks and targets as the exchange button.
 * Sold-out ("0") and unaffordable gifts only get a toast. State "1" opens the panic-buy screen
 * with gradquantity, and other states open the order screen with image, name, score and
 * description. Both screens also get price, grad flag and id.
 */
package com.evriza.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evriza.www.activity.giftexch.CommitOrderActivity;
import com.evriza.www.activity.giftexch.GiftPanicBuyingActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ToastUtil;

/**
 * 礼物详情 点击item
 *
 */
final class GiftItemClickListener implements View.OnClickListener {
	/**
	 * The row's position at bind time, read against the adapter's current list when clicked.
	 */
	private final int position;
	final GiftAdapter adapter;

	GiftItemClickListener(GiftAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// gifts.get throws first if position is past the list's end; this test covers only a null
		// element.
		if(adapter.gifts.get(position) != null){
			//若选中已经兑完的礼物则不能兑换，给出对应提示
			if(adapter.gifts.get(position).getState().equals("0")){
				ToastUtil.oneceShowToast( adapter.context, "货物已售罄" );
			}else{
				Intent intent = new Intent();
				
				//若选中的是即将开始的礼物则跳转到抢购页面
				if(adapter.gifts.get(position).getState().equals("1")){
					//积分兑换时判断积分
					if(Integer.parseInt(adapter.gifts.get(position).getScore()) > Integer.parseInt(Constants.score)){
						ToastUtil.oneceShowToast( adapter.context, "矮油~积分不够哦!" );
						return;
					}
					intent.setClass( adapter.context, GiftPanicBuyingActivity.class);
					intent.putExtra("gradquantity", adapter.gifts.get(position).getGradquantity());
				}else{
					//积分兑换时判断积分
					if(Integer.parseInt(adapter.gifts.get(position).getScore()) > Integer.parseInt(Constants.score)){
						ToastUtil.oneceShowToast( adapter.context, "矮油~积分不够哦!" );
						return;
					}
					intent.setClass( adapter.context, CommitOrderActivity.class);
					intent.putExtra("gift_img", adapter.gifts.get(position).getGiftimg());
					intent.putExtra("isreal", adapter.gifts.get(position).getIsreal());
					intent.putExtra("score", adapter.gifts.get(position).getScore());
					intent.putExtra("gift_name", adapter.gifts.get(position).getGiftname());
					intent.putExtra("desc", adapter.gifts.get(position).getDesc());
				}
				// Added after the branch so both screens get them.
				intent.putExtra("showprice", adapter.gifts.get(position).getShowprice());
				intent.putExtra("isgrad", adapter.gifts.get(position).getIsgrad());
				intent.putExtra("cid", adapter.gifts.get(position).getId());
				adapter.context.startActivity( intent );
			}
		}
	}
}
