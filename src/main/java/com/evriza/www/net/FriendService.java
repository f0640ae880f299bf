/*
 * Wraps the social endpoints for relations, user details, impression tags, friend lists and user
 * search. Relation changes send the shared Constants.account as num and the other user's number as
 * snum, and return the reply bound to BaseResponse. List and detail calls fetch raw text through
 * HttpClient.post and parse it with ResponseParser. When parsing throws a JSONException, it is
 * printed and the method returns null, so callers must check for null. Int paging values and flags
 * are turned into strings with +"" before sending.
 */
package com.evriza.www.net;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.PersonDetail;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.json.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 好友服务类
 */
public final class FriendService
{
	/**
	 * 加入黑名单
	 * 
	 * @param surnum
	 */
	public static BaseResponse addBlackList(String surnum)
	{
		// The blacklist and attention calls share this endpoint and differ only in st: 1 here and
		// 0 in addAttentionMessage. removeBlackList and removeAttentionMessage mirror this pair on
		// the remove endpoint.
		return HttpClient.post("http://app2.voicehall.example/RelationShipAction.aspx", BaseResponse.class, "num",
				Constants.account, "snum", surnum, "st", "1");
	}

	/**
	 * 关注某人的消息
	 * 
	 * @param sNum
	 *            :对方的账号
	 */
	public static BaseResponse addAttentionMessage(String sNum)
	{
		return HttpClient.post("http://app2.voicehall.example/RelationShipAction.aspx", BaseResponse.class, "num",
				Constants.account, "st", "0", "snum", sNum);
	}

	/**
	 * 获取用户详细信息
	 * 
	 * @param snum
	 *            好友ID
	 */
	public static PersonDetail getDetailUserData(String snum)
	{
		PersonDetail profile = null;
		try
		{
			// The target user goes as num and the shared account as lnum, the reverse of the
			// relation calls, which send the shared account as num.
			String result = HttpClient.post("http://app2.voicehall.example/MeterDetailAction.aspx", "num", snum, "lnum",
					Constants.account);
			profile = ResponseParser.parseDetailUserData(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return profile;
	}

	/**
	 * 获得印象标签
	 */
	public static Map<String, List<ImpressionTag>> getTag()
	{
		// Both requests run before either reply is parsed, so a parse failure still comes after
		// two round trips.
		String resultM = HttpClient.post("http://app2.voicehall.example/ImpressionInfoAction.aspx?ft=1");
		String resultF = HttpClient.post("http://app2.voicehall.example/ImpressionInfoAction.aspx?ft=2");
		List<ImpressionTag> TagMaleList = null;
		List<ImpressionTag> TagFemaleList = null;
		// Stays null unless both lists parse, so the caller gets either a map with exactly two
		// keys or null, never a partial map.
		Map<String, List<ImpressionTag>> map = null;
		try
		{
			TagMaleList = ResponseParser.parseImpressionTag(resultM);
			TagFemaleList = ResponseParser.parseImpressionTag(resultF);
			map = new HashMap<String, List<ImpressionTag>>();
			// The ft=1 reply is stored under male and the ft=2 reply under female.
			map.put("male", TagMaleList);
			map.put("female", TagFemaleList);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 获得自己的好友的信息
	 * 
	 * @param fy
	 *            未使用
	 * @param pi
	 * @param cancall
	 */
	public static List<UserProfile> myFriend(int  fy, int pi, int cancall)
	{
		// ft is always sent as 0 here; pi and cancall become strings through +"", so pi 2 is sent
		// as "2".
		String result = HttpClient.post("http://app2.voicehall.example/FriendBoardAction.aspx", 
					"num", Constants.account+"",
					"ft", "0", 
					"pi", pi+"",
					"cancall", cancall+"");

		List<UserProfile> friend_data = null;
		try
		{
			friend_data = ResponseParser.parseFriendJson(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return friend_data;
	}

	/**
	 * 最近浏览的好友
	 * 
	 * @param pi
	 * @param cancall
	 */
	public static List<UserProfile> recentViewFriend(int pi, int cancall)
	{
		// Uses the same parser as myFriend, so both lists come back in the same UserProfile shape;
		// this request carries no ft field.
		String result = HttpClient.post("http://app2.voicehall.example/RecentlyViewedAction.aspx", 
					"num", Constants.account+"",
					"pi", pi+"",
					"cancall", cancall+"");


		List<UserProfile> friend_data = null;
		try
		{
			friend_data = ResponseParser.parseFriendJson(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return friend_data;
	}

	/**
	 * 移出黑名单
	 * 
	 * @param surnum
	 */
	public static BaseResponse removeBlackList(String surnum)
	{
		return HttpClient.post("http://app2.voicehall.example/RemoveRelationShipAction.aspx", BaseResponse.class, "num",
				Constants.account, "snum", surnum, "st", "1");
	}

	/**
	 * 取消关注
	 * 
	 * @param sNum
	 */
	public static BaseResponse removeAttentionMessage(String sNum)
	{
		return HttpClient.post("http://app2.voicehall.example/RemoveRelationShipAction.aspx", BaseResponse.class, "num",
				Constants.account, "snum", sNum, "st", "0");
	}

	/**
	 * 按条件查找好友
	 * 
	 * @param cancall
	 * @param ssex
	 * @param sage
	 * @param sarea
	 * @param srole
	 * @param pi
	 */
	public static List<UserProfile> searchFriendByCondition(int cancall, int ssex, String sage, String sarea, int srole,
			int pi)
	{
		// Unlike the relation calls, the search requests carry no num, so they do not depend on
		// Constants.account.
		String result = HttpClient.post("http://app2.voicehall.example/FunnelConditionAction.aspx",
				"ssex", ssex+"",
				"sage", sage,
				"sarea", sarea,
				"srole", srole+"", 
				"pi", pi+"", 
				"cancall", cancall+"");
		List<UserProfile> data = null;
		try
		{
			// All three searches share parseUserSearchResult, so a change to that reply format
			// affects each of them.
			data = ResponseParser.parseUserSearchResult(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 按标签查找好友
	 * 
	 * @param cancall
	 * @param stid
	 * @param pi
	 */
	public static List<UserProfile> searchFriendByTag(int cancall, String stid, int pi)
	{
		String result = HttpClient.post("http://app2.voicehall.example/FunnelTagAction.aspx", "stid", stid, "pi", pi+"",
				"cancall", cancall+"");
		List<UserProfile> data = null;
		try
		{
			data = ResponseParser.parseUserSearchResult(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 按关键字查找好友
	 * 
	 * @param cancall
	 * @param sfc
	 * @param pi
	 */
	public static List<UserProfile> searchFriendByKeywords(int cancall, String sfc, int pi)
	{
		String result = HttpClient.post("http://app2.voicehall.example/FunnelSimpleAction.aspx", "sfc", sfc, "cancall",
				cancall+"", "pi", pi+"");
		// The empty list is always replaced, either by the parsed list or by null in the catch, so
		// bad JSON yields null here just as in the other searches.
		List<UserProfile> data = new ArrayList<UserProfile>();
		try
		{
			data = ResponseParser.parseUserSearchResult(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}
