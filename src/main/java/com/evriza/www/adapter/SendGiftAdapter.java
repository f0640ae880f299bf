/*
 * Binds gift records into a grid, drawing the cell at selectedItem with a highlighted background
 * and every other cell with the plain one. Each cell shows the picture, name, value and the score
 * the recipient gains. The list arrives through notifyDataSetChanged(List) and the selection
 * through setSelectItem, and both redraw.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.entity.GiftRecord;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.List;

public final class SendGiftAdapter extends BaseAdapter {
	Context context;
	private List<GiftRecord> gifts;
	/**
	 * Starts at 0, so the first cell is drawn selected until setSelectItem is called.
	 */
	private int selectedItem;

	public SendGiftAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return gifts != null ? gifts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectItem() {
		return selectedItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SendGiftViewHolder holder;

		if (convertView == null) {
			holder = new SendGiftViewHolder();

			convertView = View.inflate(context, R.layout.send_gift_grid_item, null);

			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_send_gift_item);

			holder.picture = (ImageView) convertView.findViewById(R.id.img_gift_pic);

			holder.nameText = (TextView) convertView.findViewById(R.id.tv_send_gift_giftname);

			holder.valueText = (TextView) convertView.findViewById(R.id.tv_send_gift_value);

			holder.changeScoreText = (TextView) convertView.findViewById(R.id.tv_change_score);

			convertView.setTag(holder);
		} else {
			holder = (SendGiftViewHolder) convertView.getTag();
		}

		// Reset first so a recycled cell drops an old highlight.
		holder.container.setBackgroundResource(R.drawable.grid_item_back);

		if (selectedItem == position) {
			holder.container.setBackgroundResource(R.drawable.grid_item_select2);
		}

		if (gifts != null) {

			GiftRecord gift = gifts.get(position);
			if (gift != null) {

				if (!TextUtils.isEmpty(gift.getImg())) {
					// Failures in formatting the path or requesting the picture are only printed.
					try {
						String path = ToastUtil.formatPath(gift.getImg());
						AsyncImageLoader.getInstance().requestBitmap(path, holder.picture);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				holder.nameText.setText("礼物：" + gift.getGiftname());
				holder.valueText.setText("价值：" + gift.getPrice() + "考米币");

				// 礼物按照指定的比例兑换积分：价值 / 2 * 1000
				int score = ((int) Float.parseFloat(gift.getPrice()) / 2) * 1000;
				holder.changeScoreText.setText("送TA可获得" + score + "积分");

			}
		}

		return convertView;
	}

	public void notifyDataSetChanged(List<GiftRecord> gifts) {
		this.gifts = gifts;
		super.notifyDataSetChanged();
	}

	/**
	 * Redraws so the old and new selected cells swap backgrounds.
	 */
	public void setSelectItem(int selectItem) {
		this.selectedItem = selectItem;
		super.notifyDataSetChanged();
	}

}
