package com.evriza.www.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.activity.callmefriend.FriendGiftDetail;
import com.evriza.www.entity.Constants;

final class PersonGiftItemClickListener implements AdapterView.OnItemClickListener 
{
	final PersonGiftActivity activity;
	
	 PersonGiftItemClickListener(PersonGiftActivity giftActivity)
	{
	    activity = giftActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Intent intent = new Intent();
		// List position 0 is the list view's header, so the gifts index is position - 1.
		if (activity.giftType == 1)//收礼
		{
			intent.setClass(activity.context,FriendGiftDetail.class);
			// For received gifts the own account is the sender key and the record number is the
			// target.
			intent.putExtra("key_num", Constants.account);
			intent.putExtra("key_tnum", activity.gifts.get(position - 1).getNum());
			intent.putExtra("key_pid", activity.gifts.get(position - 1).getGiftId());
			intent.putExtra("key_type", activity.giftType);
			activity.startActivity(intent);
		}else if(activity.giftType == 2)//送礼
		{
			intent.setClass(activity.context,FriendGiftDetail.class);
			// For sent gifts the record number is used both as key_num and as key_tnum.
			intent.putExtra("key_num", activity.gifts.get(position - 1).getNum());
			intent.putExtra("key_tnum", activity.gifts.get(position -1).getNum());
			intent.putExtra("key_tnick", activity.gifts.get(position -1).getNick());
			intent.putExtra("key_pid", activity.gifts.get(position -1).getGiftId());
			intent.putExtra("key_type", activity.giftType);
			activity.startActivity(intent);
		}
	}

}
