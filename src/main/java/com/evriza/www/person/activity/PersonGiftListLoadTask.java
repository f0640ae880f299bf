/*
 * Loads one page of received (giftType 1) or sent (giftType 2) gift records in the background,
 * sending the page number as a string. While the activity is loading, the page replaces the gift
 * list; otherwise it is appended, and an empty page posts message 4. Message 0 is posted on every
 * path, including failure, so the handler ends loading. Afterwards, load-more stays on while fewer
 * gifts are shown than the count that the count task loaded.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.net.GiftApi;

import java.util.List;

final class PersonGiftListLoadTask extends AsyncTask {

	PersonGiftListLoadTask(
			PersonGiftActivity giftActivity) {
		activity = giftActivity;
	}
	final PersonGiftActivity activity;
	
	private Void loadGiftList() {
		 
		 try {
			 
			 // Any giftType other than 1 or 2 fetches nothing but still posts message 0.
			 if(activity.giftType == 1  ){
				 if(activity.loading){
					 activity.gifts=GiftApi.reqGiftInfoListData(Constants.account, activity.page+"");
				 }
				 else{
					 List<GiftRecord> giftRecordNews = GiftApi.reqGiftInfoListData(Constants.account, activity.page+"");
					   if(giftRecordNews.size()==0){
						 activity.handler.sendEmptyMessage(4);
					   }
					   else{
						 activity.gifts.addAll(giftRecordNews);
					}
				}
			  }else if(activity.giftType == 2){
				  
				 if(activity.loading){
				        
					    activity.gifts=GiftApi.reqOutGiftInfoListData(Constants.account, activity.page+"");
					 }
					 else{
						List<GiftRecord> giftRecordNews =GiftApi.reqOutGiftInfoListData(Constants.account, activity.page+"");
						if(giftRecordNews.size()==0)
						        activity.handler.sendEmptyMessage(4);
						else{
							activity.gifts.addAll(giftRecordNews);
							}
				      }
				  }
			 activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			// Reached, for example, when a null page's size is read; the partly updated list is
			// still shown.
			e.printStackTrace();
			// 失败也结束加载
			activity.handler.sendEmptyMessage(0);
		}
		 
		return null;
	}
	
 @Override
 protected final  Object doInBackground(Object[] params) {
		
		 return loadGiftList();
	}
 
 
 @Override
 protected final  void onPostExecute(Object result) 
 {
	 if ((activity.listView != null) && (activity.adapter != null)) 
		{
			activity.listView.stopRefresh();
			if (activity.giftType == 1) // 收礼
			{
				// For example, with inCount 25, 20 shown gifts keep load-more on (1), and 25 shown
				// switch it to 2.
				if ((activity.shownGifts != null)&& (activity.shownGifts.size() < activity.inCount)) 
				{
					activity.listView.setPullLoadMore(1);
				} else {
					activity.listView.setPullLoadMore(2);
				}
				
			} else if (activity.giftType == 2)// 送礼
			{
				// Sent gifts are compared with outCount, and the off value here is 0.
				if ((activity.shownGifts != null)&& (activity.shownGifts.size() < activity.outCount)) 
				{
					activity.listView.setPullLoadMore(1);
				} else {
					activity.listView.setPullLoadMore(0);
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
   }

}
