/*
 * Fetches impression tags and topics, submits a chat evaluation and pages through evaluations of a
 * number, all by HTTP POST. Methods that get a raw string hand it to ResponseParser and return
 * null when it throws JSONException; sendEvaluateInfoReq instead lets HttpClient map the reply
 * straight to BaseResponse.
 */
package com.evriza.www.net;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.entity.RecordItem;
import com.evriza.www.json.ResponseParser;

import java.util.List;

import org.json.JSONException;

/**
 * 评价的相关业务。
 *
 */
public final class EvaluateApi {

    /**
     * 获取印象
     */
    public static List<ImpressionTag> getImpression() {
        String url = "http://api.talkline.example/ImpressionDataAction.aspx";
        String response = HttpClient.post(url);
        List<ImpressionTag> impressionList = null;
        try {
			impressionList = ResponseParser.parseAllImpression(response);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
        return impressionList;
    }
    
    /**
     * 获取话题
     */
    public static List<ContentItem> getTopic() {
        String url = "http://api.talkline.example/TopicDataAction.aspx";
        String response = HttpClient.post(url);
        List<ContentItem> topicList = null;
        try {
			topicList = ResponseParser.parserTopic(response);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
        return topicList;
    }
    
    public static BaseResponse sendEvaluateInfoReq(String targetNum, String st, String impressionIdStr, String topicIdStr, String orderId) {
        String url = "http://api.talkline.example/ChatEvaluateAction.aspx";
        // The sender is the logged-in Constants.account and enum is the number being rated;
        // impressionIdStr and topicIdStr are passed through unchanged as simid and tpid.
        BaseResponse baseResponse = HttpClient.post(url, BaseResponse.class, "num", Constants.account + "", "enum", targetNum, "st", st, "simid", impressionIdStr, "tpid", topicIdStr, "orderId", orderId);
        return baseResponse;
    }
    
    /**
	 *  查看评价
	 * @param targetNum
	 * @param st 评价类型
	 * @param pageIndex（分页起始页）
	 */
	public static List<RecordItem> detailEvaluateInfoReq(String targetNum, String st, int pageIndex) {	   
	     String url = "http://api.talkline.example/ChatEvaluateList.aspx";
	     List<RecordItem> evaluateInfoList = null;
	     // pageIndex is sent as text in pi, so page 2 goes out as "2". A parse failure returns
	     // null, not an empty list.
	     String response = HttpClient.post(url, "num", targetNum, "type", st, "pi", pageIndex + "");
		 try {
			evaluateInfoList = ResponseParser.parseChatEvaluateJson(response);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return evaluateInfoList;
	}
	
	
}
