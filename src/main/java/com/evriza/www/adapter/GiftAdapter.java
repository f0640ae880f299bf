/*
 * Binds gift records into list rows, caching each row's child views in a GiftViewHolder kept as
 * the view tag. Each bind loads the picture with Picasso and writes the score, struck-through
 * price and name. It then sets the button text, start time and state badge from the gift's state
 * string. Taps on the row and on the exchange button go to two listeners that read this adapter's
 * gifts list and context at the bound position.
 */
package com.evriza.www.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.Constants;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取礼物列表显示数据的适配器
 */
public final class GiftAdapter extends BaseAdapter{
	Context context;
	/**
	 * Starts empty and is replaced, not copied, by notifyDataChanged; the click listeners read it
	 * at click time.
	 */
	List<GiftTask> gifts = new ArrayList<GiftTask>();
	private Application application;


	/**
	 * application feeds Picasso.with, while context inflates rows and is what the listeners use to
	 * launch screens.
	 */
	public GiftAdapter(Context context,Application application){
		this.context=context;
		this.application=application;
	}

	@Override
	public int getCount() {
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null list is allowed here, since getCount then reports 0.
	 */
	public void notifyDataChanged(List<GiftTask> gifts){
		this.gifts=gifts;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		
		final String path = ToastUtil.formatPath(gifts.get(position).getGiftimg());
		
		if (convertView == null) {
			holder = new GiftViewHolder();
			
			convertView = View.inflate(context, R.layout.gift_stgv, null);
			
			holder.image = (ImageView) convertView.findViewById(R.id.img_content);
			
			holder.score = (TextView) convertView.findViewById(R.id.tv_goods_score);
			
			holder.price = (TextView) convertView.findViewById(R.id.main_tv_goods_price);
			
			holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			
			holder.exchangeButton = (Button) convertView.findViewById(R.id.btn_goods_exchange);
			
			holder.stateImage = (ImageView) convertView.findViewById(R.id.img_goodState);
			
			holder.startTime = (TextView) convertView.findViewById(R.id.tx_startTime);
			
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		
		// New listeners are made on every bind, so a recycled row acts on the position it now
		// shows, not the one it was inflated for.
		convertView.setOnClickListener(new GiftItemClickListener(this, position));
		
		holder.exchangeButton.setOnClickListener(new GiftExchangeClickListener(this, position));
		
		holder.score.setText(gifts.get(position).getScore());
		holder.price.setText("￥" + gifts.get(position).getShowprice());
		holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
		holder.name.setText(gifts.get(position).getGiftname());
		
		// When the path is empty the row shows the default picture, not the one of its last gift.
		if (!path.equals("")) {
			Picasso.with( application).load(path).into(holder.image);
		} else {
			Picasso.with(application).cancelRequest(holder.image);
			holder.image.setImageResource(R.drawable.defaut_img);
		}
		
		// State "1" is the timed-sale branch, "2" a plain exchange, anything else is drawn as sold
		// out. A recycled row first gets back the plain button and no state badge.
		holder.exchangeButton.setBackgroundResource(R.drawable.initial_login_btn_selector);
		holder.stateImage.setBackgroundResource(0);
		if(gifts.get(position).getState().equals("1")){
			holder.startTime.setVisibility(View.VISIBLE);
			// The start time is formatted and followed by a suffix marking when the sale opens.
			holder.startTime.setText(ToastUtil.getFormatTime(gifts.get(position).getStarttime()) + "开抢");
			
			holder.stateImage.setBackgroundResource(R.drawable.gift_time_buy);
			// Score and Constants.score must both be integer strings, or parseInt throws
			// and the row fails to bind.
			if(Integer.parseInt(gifts.get(position).getScore()) > Integer.parseInt(Constants.score)){
				holder.exchangeButton.setBackgroundResource(R.drawable.gift_not_buy_selector);
			}
			
			// Surplussecond must also be an integer string; under 500 the button gets the buy-now
			// label, otherwise the details label.
			if(Integer.parseInt(gifts.get(position).getSurplussecond()) < 500){
				holder.exchangeButton.setText("马上抢");
			} else {
				holder.exchangeButton.setText("了解详情");
			}
			
		} else if(gifts.get(position).getState().equals("2")){
			// Hiding the start time here and in the last branch clears what a recycled timed-sale
			// row had set.
			holder.startTime.setVisibility(View.GONE);
			if(Integer.parseInt(gifts.get(position).getScore()) > Integer.parseInt(Constants.score)){
				holder.exchangeButton.setBackgroundResource(R.drawable.gift_not_buy_selector);
			}
			
			holder.exchangeButton.setText("马上换");
			
		} else {
			holder.startTime.setVisibility(View.GONE);
			holder.exchangeButton.setText("马上换");
			// Sold-out rows get the badge and the not-buy button background whatever the score.
			holder.stateImage.setBackgroundResource(R.drawable.gift_sale_out);
			holder.exchangeButton.setBackgroundResource(R.drawable.gift_not_buy_selector);
		}

		return convertView;
	}
}
