/*
 * Shows gift exchange orders as detail_giftexchange_item rows. notifyDataChanged installs a
 * GiftOrder list and refreshes, and getView fills in the date, order number, gift name, score, a
 * status line, a customer-service note and the gift image, which is loaded asynchronously. Views
 * are reused through a GiftExchangeHolder kept in the row's tag.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.GiftOrder;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.yy.R;

import java.util.List;

public final class GiftExchangeAdapter extends InflaterBaseAdapter {

	private List<GiftOrder> items;
	private Context context;

	public GiftExchangeAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are row positions, so they change whenever the list is replaced.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GiftExchangeHolder holder;
		if (convertView == null) {
			holder = new GiftExchangeHolder();
			convertView = getInflaterView(R.layout.detail_giftexchange_item);
			holder.giftImgView = (ImageView) convertView.findViewById(R.id.gift_img);
			holder.dateView = (TextView) convertView.findViewById(R.id.order_Date);
			holder.orderNumberView = (TextView) convertView.findViewById(R.id.orderNumber);
			holder.giftNameView = (TextView) convertView.findViewById(R.id.giftName);
			holder.scoreView = (TextView) convertView.findViewById(R.id.giftScore);
			holder.stateView = (TextView) convertView.findViewById(R.id.giftState);
			holder.logisticsView = (TextView) convertView.findViewById(R.id.logisticsMessage);
			convertView.setTag(holder);
		} else
			holder = (GiftExchangeHolder) convertView.getTag();
		if (null != holder) {
			GiftOrder item = items.get(position);
			if (null != item) {
				holder.dateView.setText(item.getDate());
				holder.orderNumberView.setText(item.getOrderNumber());
				holder.giftNameView.setText(item.getGiftName());
				// After the score, the state code maps to a label: "1" unhandled, "2" in the post,
				// "3" failed, and any other value shows as received.
				holder.scoreView.setText(item.getScore());
				// 根据订单状态显示文字
				if (item.getState().equals("1")) {
					holder.stateView.setText("状态：未处理");
				} else if(item.getState().equals("2")){
					holder.stateView.setText("状态：邮递中");
				}else if(item.getState().equals("3")){
					holder.stateView.setText("状态：失败");
				} else {
					holder.stateView.setText("状态：已收货");
				}
				// An empty or null message shows a fixed "none" note rather than a bare prefix.
				if (TextUtils.isEmpty(item.getLogisticsMessage())) {
					holder.logisticsView.setText("客服留言：无");
				} else {
					holder.logisticsView.setText("客服留言：" + item.getLogisticsMessage());
				}
				// The image address goes to the loader as stored, with no path formatting.
				AsyncImageLoader.getInstance().requestBitmap(item.getGiftImg(), holder.giftImgView);
			}
		}
		return convertView;
	}

	public final void notifyDataChanged(List<GiftOrder> list) {
		this.items = list;
		notifyDataSetChanged();
	}
}
