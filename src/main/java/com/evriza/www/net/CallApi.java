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
        String callApi = "http://api.talkline.example/CallPanelAction.aspx";
       
        CallInfo response = HttpClient.post(callApi, CallInfo.class,
        		"caller", Constants.account + "",	//主叫号
        		"answer", calling);	//被叫号
        return response;
    }

    public static CallResult getCallStatus(String num,String orderId) {
        String callApi = "http://api.talkline.example/CallRefresh.aspx";
        CallResult response = HttpClient.post(false, callApi, CallResult.class,"num",num,"orderId",orderId);
        return response;
    }

}
