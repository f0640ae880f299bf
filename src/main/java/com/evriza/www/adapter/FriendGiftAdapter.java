/*
 * Binds GiftRecord entries into friend_gift_list_item rows for either received or sent gifts,
 * chosen once by giftType in the constructor (1 received, 2 sent). notifyDataChanged replaces the
 * list and refreshes, and getView reuses a FriendGiftHolder stored in each row's tag. The separate
 * type field can be set at any time and decides whether portraits get a click listener and, for
 * received gifts, which nickname branch runs. A giftType other than 1 or 2 leaves only the divider
 * and listener set on each row.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.GiftRecord;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.List;

/**
 * 个人礼物Adapter
 */
public final class FriendGiftAdapter extends InflaterBaseAdapter {

	private Context context;
	private List<GiftRecord> gifts;
	private int giftType;

	/**
	 * Compared with giftType: received rows read "送来" (sent over) and hide giftMeView, and sent
	 * rows read "赠送" (gave) and show it.
	 */
	private static int TYPE_RECEIVE = 1;// 收取的
	private static int TYPE_SEND = 2; // 赠送的

	public FriendGiftAdapter(Context context, int giftType) {
		super(context);
		this.context = context;
		this.giftType = giftType;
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

	/**
	 * type=1时为头像添加点击监听
	 */
	private int type = 1;

	/**
	 * getView reads this on every bind, so a change shows on rows bound after the next refresh.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendGiftHolder holder = null;
		if (convertView == null) {
			holder = new FriendGiftHolder();
			convertView = getInflaterView(R.layout.friend_gift_list_item);
			holder.portraitView = (ImageView) convertView.findViewById(R.id.friend_gift_list_portrait);
			holder.sendNameView = (TextView) convertView.findViewById(R.id.tv_send_name);
			holder.giftMeView = (TextView) convertView.findViewById(R.id.tv_gift_me);
			holder.inOrOutView = (TextView) convertView.findViewById(R.id.tv_in_or_out);
			holder.giftNameView = (TextView) convertView.findViewById(R.id.tv_gift_name);
			holder.giftDescView = (TextView) convertView.findViewById(R.id.tv_giftdesc);
			holder.giftDateView = (TextView) convertView.findViewById(R.id.tv_gift_date);
			holder.lineView = convertView.findViewById(R.id.gift_line);
			convertView.setTag(holder);
		} else {
			holder = (FriendGiftHolder) convertView.getTag();
		}
		// With no list yet, the new or recycled row is returned unfilled.
		if (null != gifts) {
			final GiftRecord item = gifts.get(position);
			String imglink = ToastUtil.formatPath(item.getGiftimg());
			// Only the last row hides its divider, and every other row sets it visible again,
			// because a recycled row may have been the last one before.
			if (null != item) {
				/* 最后一项不显示分隔线 */
				if (position == gifts.size() - 1)
					holder.lineView.setVisibility(View.GONE);
				else
					holder.lineView.setVisibility(View.VISIBLE);
				// 添加图片的监听事件
				if (type == 1)
				{
					holder.portraitView.setOnClickListener(new GiftPortraitClickListener());
				}
				if (TYPE_RECEIVE == giftType) {
					// 收取的
					if (!TextUtils.isEmpty(item.getImg())) {
						AsyncImageLoader.getInstance().requestBitmap(imglink, holder.portraitView);
					}
					holder.giftNameView.setText(item.getGiftname());
					holder.inOrOutView.setText("送来");
					holder.giftMeView.setVisibility(View.GONE);
					holder.giftDescView.setText(item.getGiftdesc());
					// Only the text before the first space is shown, so "X Y" shows "X"; with no
					// space the whole value is kept.
					String[] timeline = item.getGifttime().split(" ");
					holder.giftDateView.setText(timeline[0]);
					if (this.type == 0) {
						
						// 昵称超过5位时截取前4位
						String nick = item.getNick();
						// Nicknames longer than five characters keep four plus "...", so "abcdef"
						// becomes "abcd..." while "abcde" stays whole.
						if (!TextUtils.isEmpty(nick) && nick.length() > 5) {
							nick = nick.substring(0, 4) + "...";
						}
						holder.sendNameView.setText(nick);
						holder.extraView.setVisibility(View.GONE);
					} 
					else 
					{
						String nick = item.getNick();
						if (!TextUtils.isEmpty(nick) && nick.length() > 5) {
							nick = nick.substring(0, 4) + "...";
						}
						holder.sendNameView.setText(nick);
					}
				} else if (TYPE_SEND == giftType) {
					// 赠送的
					if (!TextUtils.isEmpty(item.getImg())) {
						AsyncImageLoader.getInstance().requestBitmap(imglink, holder.portraitView);
					}
					String nick = item.getNick();
					if (!TextUtils.isEmpty(nick) && nick.length() > 5) {
						nick = nick.substring(0, 4) + "...";
					}
					holder.sendNameView.setText(nick);
					holder.giftNameView.setText(item.getGiftname());
					holder.inOrOutView.setText("赠送");
					holder.giftMeView.setVisibility(View.VISIBLE);
					holder.giftDescView.setText(item.getGiftdesc());
					String[] timeline = item.getGifttime().split(" ");
					holder.giftDateView.setText(timeline[0]);
				}

			}
		}
		return convertView;
	}

	public final void notifyDataChanged(List<GiftRecord> gifts) {
		this.gifts = gifts;
		notifyDataSetChanged();
	}
}
