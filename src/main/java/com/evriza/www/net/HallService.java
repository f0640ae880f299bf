/*
 * Fetches the hall ranking lists page by page. Each of the five methods posts its ft or fd value
 * and pi, plus ct in regListFriend, through HttpClient.postNotoast. It then parses the reply text
 * with ResponseParser.parseActiveFriendJson. A JSONException is printed and the method returns
 * null, so callers must tell a null failure apart from an empty list. The methods are static and
 * share no state.
 */
package com.evriza.www.net;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.json.ResponseParser;

import java.util.List;

import org.json.JSONException;

/**
 * 大厅列表网络业务类，用于请求网络，获取对应的大厅列表请求结果
 */
public final class HallService
{

	/**
	 * 人气榜
	 * @param fd 
	 * @param pi 请求当前的第几页数据
	 */
	public static List<UserProfile> giftListFriend(int fd, int pi)
	{
		// The fd parameter is sent under the name ft, the same field the other hall lists use.
		String  result = HttpClient.postNotoast("http://app2.voicehall.example/HallGiftTopListAction.aspx", "ft", fd + "", 
				"pi", pi + "");
		  // Remains null if parsing throws; otherwise it holds whatever parseActiveFriendJson
		  // built.
		  List<UserProfile> friend_data = null;
		  try
		  {
				friend_data = ResponseParser.parseActiveFriendJson(result);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return friend_data;
	}
	
	 /**
     * 大厅列表之活跃榜
     * @param ft
     * @param pi  请求当前的第几页数据
     */
    public static List<UserProfile> activeFriend(int ft ,int pi){
    	  String  result = HttpClient.postNotoast("http://app2.voicehall.example/HallActiveAction.aspx", 
    			  "ft", ft+"", "pi", pi+"");
    	  List<UserProfile> friend_data = null;
          try
          {
    			friend_data = ResponseParser.parseActiveFriendJson(result);
    		}
    		catch (JSONException e)
    		{
    			e.printStackTrace();
    		}
    		return friend_data;
    }
    /**
     * 
     * @param ft
     * @param pi  : 请求当前的第几页数据
     */
    public static List<UserProfile> discChargeFriend(int ft,int pi){
  	  String  result = HttpClient.postNotoast("http://app2.voicehall.example/HallDischargeAction.aspx", 
  			  "ft", ft+"", "pi", pi+"" );
  	  List<UserProfile> friend_data = null;
        try
        {
  			friend_data = ResponseParser.parseActiveFriendJson(result);
  		}
  		catch (JSONException e)
  		{
  			e.printStackTrace();
  		}
  		return friend_data;	
    }
	
    /**
     * 
     * @param ft
     * @param pi 请求当前的第几页数据
     */
    public static List<UserProfile> angelFriend(int  ft,int pi){
    	  String  result = HttpClient.postNotoast("http://app2.voicehall.example/HallDischargeAngelAction.aspx", 
    			  "ft", ft+"", "pi", pi+"" );
    	  List<UserProfile> friend_data = null;
          try
          {
    			friend_data = ResponseParser.parseActiveFriendJson(result);
    		}
    		catch (JSONException e)
    		{
    			e.printStackTrace();
    		}
    		return friend_data;
    }
    
    /**
     * 
     * @param fd
     * @param pi  当前的页数
     * @param ct
     */
    public static List<UserProfile> regListFriend(int fd,int pi,int ct){
    	  // The only hall request with a third field, ct; here too fd travels as ft.
    	  String  result = HttpClient.postNotoast("http://app2.voicehall.example/HallRegListAction.aspx", "ft", fd+"",
    			  "pi", pi+"", "ct", ct+"");
    	  List<UserProfile> friend_data = null;
          try
          {
    			friend_data = ResponseParser.parseActiveFriendJson(result);
    		}
    		catch (JSONException e)
    		{
    			e.printStackTrace();
    		}
    		return friend_data;
    }
    
}
