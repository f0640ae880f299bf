/*
 * Feeds evaluation records into a list. notifyDataChanged swaps in a RecordItem list and triggers
 * a refresh, and getView fills one detail_evaluate_item row per record with nickname, time, chat
 * title and impression. Views are reused through an EvaluateHolder kept in each row's tag. The
 * keyIsSelf flag, set before the list is shown, decides whether nicknames are shortened or masked.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.RecordItem;
import com.evriza.yy.R;

import java.util.List;

/**
 * 评价列表的adapter
 */
public final class EvaluateAdapter extends InflaterBaseAdapter {

	private List<RecordItem> items;
	private boolean keyIsSelf;

	public EvaluateAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list asks for no views until notifyDataChanged
		// supplies data.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 是否自己是被评论的人
	 * @param key_isself
	 */
	public void setKey_isself(boolean key_isself) {
		this.keyIsSelf = key_isself;
	}
	
	public boolean isKey_isself() {
		return keyIsSelf;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateHolder holder;
		if (convertView == null) {
			holder = new EvaluateHolder();
			convertView = getInflaterView(R.layout.detail_evaluate_item);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.chatTitleView = (TextView) convertView
					.findViewById(R.id.tv_chat_title);
			holder.impressionView = (TextView) convertView
					.findViewById(R.id.tv_impression);
			convertView.setTag(holder);
		} else
			holder = (EvaluateHolder) convertView.getTag();

		try {
			if (items != null) {
				RecordItem item = items.get(position);

				String nick ;
				if (null != item) {
					/* 自己时显示截断的昵称，否则只显示昵称首字 */
					if(keyIsSelf)
					{
						// Nicknames longer than three characters are cut, so "abcdef" becomes
						// "abc..."; a nick of three or fewer characters, or null, is shown
						// unchanged.
						nick = item.getNick();
						if(nick != null && nick.length()>3)
						{
							nick = nick.substring(0, 3) + "..." ;
						}
					}
					else
					{
						nick = item.getNick() ;
						if (!TextUtils.isEmpty(nick)) {
							// Only the first character is kept, so "Alice" becomes "A**"; an empty
							// or null nick skips masking and goes to setText as is.
							nick = nick.substring(0, 1) + "**" ;
						}
					}
					holder.nickView.setText(nick);
					
					// 添加时间
					String stime = item.getStime();
					if (null != stime && !"".equals(stime))
						holder.timeView.setText(stime);
					/* 添加聊聊主题 */
					String title = item.getTitle();
					if (null != title && !"".equals(title))
						holder.chatTitleView.setText(title);
					/* 添加印象 */
					holder.impressionView.setText(item.getImprename());
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public final void notifyDataChanged(List<RecordItem> list) {
		this.items = list;
		notifyDataSetChanged();
	}
}
