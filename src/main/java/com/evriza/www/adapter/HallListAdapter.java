/*
 * Binds hall users into list rows, one UserProfile per row, with the row's views cached in a
 * HallListViewHolder set as the view tag. Each bind sets portrait, sex styling, nick, number, age,
 * phone and VIP icons, and photo count. It also writes either the tag or the topic, depending on
 * the type chosen at construction. The list is swapped whole through notifyDataChanged, which also
 * redraws.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.yy.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅用户列表适配器
 * 
 */

public final class HallListAdapter extends BaseAdapter {
	/**
	 * Starts empty so getCount works before the first notifyDataChanged.
	 */
	private List<UserProfile> hallUsers = new ArrayList<UserProfile>();
	private Context context;
	private int type;			// 1 时显示标签，否则显示话题

	public HallListAdapter(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		return hallUsers.size();
		
	}

	@Override
	public Object getItem(int position) {
		return hallUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HallListViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new HallListViewHolder();
			// Inflated without a parent, so the item layout's root layout parameters are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.hall_list_item, null);
			viewHolder.sexAgeLayout = (RelativeLayout) convertView.findViewById(R.id.sexAndAgeLayout);
			viewHolder.voiceShowLayout = (RelativeLayout) convertView.findViewById(R.id.voiceshowLayout);
			viewHolder.photoLayout = (RelativeLayout) convertView.findViewById(R.id.photoLayout);

			viewHolder.nameText = (TextView) convertView.findViewById(R.id.hall_list_name);
			viewHolder.numText = (TextView) convertView.findViewById(R.id.hall_list_num);
			viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.hall_list_isvip);
			viewHolder.phoneIcon = (ImageView) convertView.findViewById(R.id.hall_list_isPhone);
			viewHolder.voiceShowText = (TextView) convertView.findViewById(R.id.hall_list_voiceshow);
			viewHolder.photoCount = (TextView) convertView.findViewById(R.id.hall_list_photo);
			viewHolder.portrait = (ImageView) convertView.findViewById(R.id.hall_list_portrait);
			viewHolder.ageText = (TextView) convertView.findViewById(R.id.hall_list_age);
			viewHolder.tagText = (TextView) convertView.findViewById(R.id.hall_list_tag);
			viewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.imgSex);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HallListViewHolder) convertView.getTag();
		}
		
		if (viewHolder != null) {
			UserProfile user = hallUsers.get(position);
			// A null user still returns the row, leaving it as it was last bound.
			if (user != null) {
				// A user without an image URL gets the default portrait, so a recycled row doesn't keep
				// the previous user's.
				if (!TextUtils.isEmpty(user.getImg())) {
					//添加头像显示（用户大厅）
					AsyncImageLoader.getInstance().requestBitmap(user.getImg(), viewHolder.portrait);
				} else {
					ImageLoader.getInstance().cancelDisplayTask(viewHolder.portrait);
					viewHolder.portrait.setImageResource(R.drawable.def_user_icon);
				}
					//根据性别设置背景与性别图标
					if (user.getSex() == 1){
						viewHolder.sexAgeLayout.setBackgroundResource(R.drawable.hall_list_item_male);
						viewHolder.sexIcon.setImageResource(R.drawable.user_male);
					}else if(user.getSex() == 2){
						viewHolder.sexAgeLayout.setBackgroundResource(R.drawable.hall_list_item_female);
						viewHolder.sexIcon.setImageResource(R.drawable.user_female);
					}
				//用户名称
				viewHolder.nameText.setText(user.getNick());
				//用户号码
				viewHolder.numText.setText("(" + user.getNum() + ")");
				/** 年龄信息*/
				viewHolder.ageText.setText(user.getAge());
				/** 电话状态*/
				if (user.getState() == 2 || user.getState() == 5) {
					viewHolder.phoneIcon.setBackgroundResource(R.drawable.hall_list_item_isphone);
				} else {
					viewHolder.phoneIcon.setBackgroundResource(R.drawable.hall_list_item_no);
				}
				
				/** vip信息*/
				if (user.getIsvip() == 1) {
					viewHolder.vipIcon.setVisibility(View.VISIBLE);
				} else {
					viewHolder.vipIcon.setVisibility(View.GONE);
				}
				
				/** 语音秀信息*/
				viewHolder.voiceShowLayout.setVisibility(View.GONE);

				/** 用户照片数量*/
				if (user.getPcount() > 0) {
					viewHolder.photoLayout.setVisibility(View.VISIBLE);
					viewHolder.photoCount.setText(String.valueOf(user.getPcount()));
				} else {
					viewHolder.photoLayout.setVisibility(View.GONE);
				}
				
				// type 1 writes the tag and any other value the topic; an empty string sets empty
				// text, so a recycled row drops the old one. Both getters must return non-null, as
				// equals is called on them.
				if (type == 1) {
					if (!user.getTag().equals("")) {
						viewHolder.tagText.setText(user.getTag());
					} else {
						viewHolder.tagText.setText("");
					}
				} else {
					if (!user.getTopic().equals("")) {
						viewHolder.tagText.setText(user.getTopic());
					} else {
						viewHolder.tagText.setText("");
					}
				}
			}
		}

		return convertView;
	}

	/**
	 * Keeps the given list itself, not a copy, and redraws the rows.
	 */
	public void notifyDataChanged(List<UserProfile> hallUsers) {
		this.hallUsers = hallUsers;
		notifyDataSetChanged();
	}

}
