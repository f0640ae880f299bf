/*
 * Receives the SMS payment result and turns each known status code, 100 to 104, into log lines and
 * a toast on the payment activity. Only code 100 also closes the activity. Codes outside that
 * range do nothing.
 */
package com.evriza.www.activity;

import android.util.Log;
import android.widget.Toast;

import com.vsofo.vpaysmszf.IPayResultCallback;

//支付结果返回
final class PayResultCallback implements IPayResultCallback {
    /**
     * Supplies the context for every toast, and is the activity finished on code 100.
     */
    final PayMoneyForSmsActivity activity;

    PayResultCallback(PayMoneyForSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPayResult(int code, String message, String serialNumber) {
    	// Code 100 is the only success path: after logging, the user is told charging is pending
    	// and the payment screen closes.
    	if( 100 == code){
    		//短信发送成功，等待扣费
    		Log.v("1--传入状态说明:", "100短信成功等待扣费中 ");
        	Log.v("2--说明数据是:", message);
        	Log.v("3--商户唯一订单号:", serialNumber);
        	message = "支付请求已提交，请返回账户查询余额。";
    	    Toast.makeText(activity.context, "短信成功等待扣费中", Toast.LENGTH_LONG).show();
    	    activity.finish();
    	}
    	 
    	// Codes 101 to 104 each toast and log but keep the screen open.
    	if( 101 == code){
        	//该手机不能支付
    		Log.v("1--传入状态数据是i:", "是101代表该手机不能支付 ");
        	Log.v("2--说明数据是:", message);
        	Log.v("3--商户唯一订单号:", serialNumber);
    	    Toast.makeText(activity.context, "该手机不能支付", Toast.LENGTH_LONG).show();
    	}
    	if( 102 == code){
        	//手动模式
    		Log.v("1--传入状态数据是i:", "是102代表该手动模式 ");
        	Log.v("2--说明数据是:", message);
        	Log.v("3--商户唯一订单号:", serialNumber);
    	    // Only code 102 shows the SDK's own message text; the other codes toast fixed strings.
    	    Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
    	}
    	if( 103 == code){
        	//需要用户到收件箱回复确认短信
    		Log.v("1--传入状态数据是i:", "是103需要用户去短信箱子收短信 回复确认 或 移动限制了 ");
        	Log.v("2--说明数据是:", message);
        	Log.v("3--商户唯一订单号:", serialNumber);
        	message = "请到收件箱接收短信，并回复确认支付。";
    	    // Code 103 is reported to the user only as a payment failure.
    	    Toast.makeText(activity.context, "支付失败", Toast.LENGTH_LONG).show();
    	}
    	if( 104 == code){
        	//数据异常
    		Log.v("1--传入状态数据是i:", "104数据异常了 ");
        	Log.v("2--说明数据是:", message);
        	Log.v("3--商户唯一订单号:", serialNumber);
    	    Toast.makeText(activity.context, "数据异常", Toast.LENGTH_LONG).show();
    	}
    }
}
