/*
 * Sends call requests to the phone service by HTTP POST and maps the replies to CallInfo and
 * CallResult.
 */
package com.evriza.www.net;

import com.evriza.www.entity.CallInfo;
import com.evriza.www.entity.CallResult;
import com.evriza.www.entity.Constants;

/**
 * 拨打电话的相关业务。
 *
 */
public final class CallApi {

    public static CallInfo call(String calling) {
        String url = "http://api.talkline.example/CallPanelAction.aspx";
       
        // Constants.account + "" sends the text null when no account is loaded; answer carries the
        // number being called.
        return HttpClient.post(url, CallInfo.class,
        		"caller", Constants.account + "",	//主叫号
        		"answer", calling);	//被叫号
    }

    public static CallResult getCallStatus(String num,String orderId) {
        String url = "http://api.talkline.example/CallRefresh.aspx";
        return HttpClient.post(false, url, CallResult.class,"num",num,"orderId",orderId);
    }

}
