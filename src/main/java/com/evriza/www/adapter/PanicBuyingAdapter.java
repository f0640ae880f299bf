/*
 * Lists FriendProfile winners as rows showing a nickname and a partly masked number, reusing
 * recycled rows through RewardHolder. notifyDataChanged replaces the list by reference; a null
 * list shows no rows.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.FriendProfile;
import com.evriza.yy.R;

import java.util.List;

public final class PanicBuyingAdapter extends InflaterBaseAdapter {

	private List<FriendProfile> rewards;

	public PanicBuyingAdapter(Context context) {
		super(context);
	}

	@Override
	public final int getCount() {
		return rewards != null ? rewards.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return rewards.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RewardHolder holder;
		// Views are looked up only when a new row is inflated.
		if (convertView == null) {
			holder = new RewardHolder();
			convertView = getInflaterView(R.layout.get_reward_item);
			holder.nickView = (TextView) convertView
					.findViewById(R.id.reward_nick);
			holder.numView = (TextView) convertView
					.findViewById(R.id.reward_num);
			convertView.setTag(holder);
		} else {
			holder = (RewardHolder) convertView.getTag();
		}
		if (rewards != null) {
			FriendProfile reward = rewards.get(position);
			if (reward != null) {
				holder.nickView.setText(reward.getNick());
				//这里为了隐私号码，对号码做了一定处理
				reward.getNum().substring(1, 2);
				// The shown number keeps its first character, puts "**" where characters 1 and 2
				// were, then appends part of the rest. The number needs at least four characters,
				// or the substring calls throw.
				String numHead = reward.getNum().substring(0, 1);
				
				String numTail = reward.getNum().substring(3, reward.getNum().length() -1);
				holder.numView.setText(numHead+"**"+numTail);
			}
		}
		return convertView;

	}

	public final void notifyDataChanged(List<FriendProfile> rewards) {
		this.rewards = rewards;
		super.notifyDataSetChanged();
	}
}
