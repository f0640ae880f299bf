/*
 * Fills a FriendGiftDetail screen once its gift has loaded. On message 0, when the gift is not
 * null, it sets the sender name, time, gift name, price and message texts, then requests the gift
 * image asynchronously.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;

final class GiftDetailHandler  extends Handler{
	final FriendGiftDetail detail;
	
	GiftDetailHandler(FriendGiftDetail detail) {
		this.detail = detail;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Any other message code, or a gift that is still null after a failed load, leaves the
        // screen unchanged.
        if(message.what==0&&detail.gift!=null){
	       	//详情数据
	        if(detail.isSelf==1){
	        	// For isSelf == 1, only the first character of the sender's nick is shown,
	        	// followed by "**"; an empty nick shows nothing.
	        	if (!TextUtils.isEmpty(detail.gift.getNick()))
	        		detail.senderNameText.setText(detail.gift.getNick().subSequence(0, 1)+"**");
	        }else{
	        	// When isSelf is not 1, giftType 1 shows the nick from the gift itself, and any
	        	// other type shows the detail screen's targetNick.
	        	if(detail.giftType==1){
	           	 	detail.senderNameText.setText(detail.gift.getNick());
	            }else{
	           	 	detail.senderNameText.setText(detail.targetNick);
	            }
	        }
	        // An empty gift time leaves whatever text the view already shows.
	        if(!TextUtils.isEmpty(detail.gift.getGifttime())){
	       	 	detail.senderTimeText.setText(detail.gift.getGifttime());
	        }
	        detail.giftNameText.setText("礼物："+detail.gift.getGiftname());
	        detail.giftValueText.setText("价值："+detail.gift.getPrice()+"考米币");
	        detail.giftAdviceText.setText("赠言："+detail.gift.getGiftdesc());
	        //图片
	        if(!TextUtils.isEmpty(detail.gift.getImg())){
	       	 	String url=ToastUtil.formatPath(detail.gift.getImg());
	       	 	AsyncImageLoader.getInstance().requestBitmap(url, detail.giftImage);
	        }
        }

     
    }
}
