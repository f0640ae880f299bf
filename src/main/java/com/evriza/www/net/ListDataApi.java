/*
 * Loads selection lists for topics, aims and services by HTTP POST, each parsed by ResponseParser.
 */
package com.evriza.www.net;

import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.SelectItem;
import com.evriza.www.json.ResponseParser;

import java.util.ArrayList;

public final class ListDataApi {
    
    /**
     * 请求话题数据内容列表
     */
	public static ArrayList<ContentItem> reqTopicData() {
        String url = "http://api.talkline.example/TopicDataAction.aspx";
        String response = HttpClient.post(url);
        ArrayList<ContentItem> list = null;
        try {
			// Any exception during parsing is swallowed with no log, so null is the only sign of
			// failure.
			list = ResponseParser.parserTopic(response);
		} catch (Exception e) {		
		}
        return list;
    }
	
	/**
     * 请求期望数据内容列表
     */
	public static ArrayList<SelectItem> reqAimData() {
        String url = "http://api.talkline.example/AimDataAction.aspx";
        String response = HttpClient.post(url);
        ArrayList<SelectItem> list = null;
        try {
			list = ResponseParser.parserAim(response);
		} catch (Exception e) {	
		}
        return list;
    }
	
	/**
     * 请求服务数据内容列表
     */
	public static ArrayList<ContentItem> reqAngleServiceData() {
        String url = "http://api.talkline.example/AngleSerice.aspx";
        String response = HttpClient.post(url);
        ArrayList<ContentItem> list = null;
        try {
			// Service entries go through parserTopic as well, so they have to share the topic
			// reply layout and come back as ContentItem.
			list = ResponseParser.parserTopic(response);
		} catch (Exception e) {	
		}
        return list;      
	}

}
