/*
 * Wraps the shop endpoints: goods lists, single goods, orders, shipping addresses, the users who
 * ordered an item, and a password change. Write calls pass alternating name/value strings to
 * HttpClient.post with BaseResponse.class and return the bound reply. Read calls fetch raw text
 * and parse it with the matching ResponseParser method. On a JSONException they print it and
 * return null. Callers supply num themselves, and int ids such as cid are turned into strings with
 * +"" first.
 */
package com.evriza.www.net;

import com.evriza.www.entity.AddressEntry;
import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.FriendProfile;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.json.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class ShopService
{
	/**
	 * 送礼的接口
	 * 
	 * @param pi
	 */
	public static List<GiftTask> GiftGoods(int pi)
	{
		String result = HttpClient.post("http://app2.voicehall.example/CommodityListAction.aspx", "pi", pi+"");
		// Declared as ArrayList to match what parserGoods returns, while the method still exposes
		// it as a List.
		ArrayList<GiftTask> goodsList = null;
		try
		{
			goodsList = ResponseParser.parserGoods(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return goodsList;
	}

	/**
	 * 商品验证接口
	 * 
	 * @param num
	 * @param isgrad
	 * @param answer
	 * @param cid
	 */
	public static BaseResponse VerificationCodeCommit(String num, String isgrad, String answer, int cid)
	{
		// Shares the order endpoint with commitOrderNormal. Besides num and cid, this variant
		// sends isgrad and answer, while the other sends aid and mess.
		return HttpClient.post("http://app2.voicehall.example/SubmitOrderAction.aspx", BaseResponse.class, "num", num, "isgrad",
				isgrad, "answer", answer, "cid", cid+"");
	}

	/**
	 * 添加邮寄地址接口
	 * 
	 * @param num
	 * @param name
	 * @param mobile
	 * @param address
	 */
	public static BaseResponse addNewAddress(String num, String name, String mobile, String address)
	{
		return HttpClient.post("http://app2.voicehall.example/AddShippingAddress.aspx", BaseResponse.class, "num", num, "name",
				name, "mobile", mobile, "address", address);
	}

	/**
	 * 提交邮寄地址接口
	 * 
	 * @param num
	 * @param orderno
	 * @param aid
	 * @param mess
	 */
	public static BaseResponse commitOrder(String num, String orderno, String aid, String mess)
	{
		// Ties aid and mess to an orderno, whereas commitOrderNormal sends the same two fields
		// with a cid.
		return HttpClient.post("http://app2.voicehall.example/SubmitShippingAddressrAction.aspx", BaseResponse.class, "num",
				num, "orderno", orderno, "aid", aid, "mess", mess);
	}

	/**
	 * 提交订单到后台
	 * 
	 * @param num
	 * @param cid
	 * @param aid
	 * @param mess
	 */
	public static BaseResponse commitOrderNormal(String num, int cid, String aid, String mess)
	{
		return HttpClient.post("http://app2.voicehall.example/SubmitOrderAction.aspx", BaseResponse.class, "num", num, "cid",
				cid+"", "aid", aid, "mess", mess);
	}

	/**
	 * 删除地址接口
	 * 
	 * @param num
	 * @param id
	 */
	public static BaseResponse delAddress(String num, int id)
	{
		// The field name is Id with a capital I, as in updateNewAddress; an int id of 12 goes out
		// as "12".
		return HttpClient.post("http://app2.voicehall.example/DeleteAddress.aspx", BaseResponse.class, "num", num, "Id",
				id+"");
	}

	/**
	 * 获得邮寄地址列表
	 * 
	 * @param num
	 */
	public static List<AddressEntry> getAddress(String num)
	{
		String result = HttpClient.post("http://app2.voicehall.example/ShippingAddressListAction.aspx", "num", num);
		List<AddressEntry> addressList = null;
		try
		{
			addressList = ResponseParser.parseAddressList(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return addressList;
	}

	/**
	 * 订单列表的接口
	 * 
	 * @param num
	 * @param pi
	 */
	public static List<GiftOrder> getAllOrders(String num, int pi)
	{
		String result = HttpClient.post("http://app2.voicehall.example/Commodity_OrderListAction.aspx", "num", num, "pi",
				pi+"");
		List<GiftOrder> AllOrder = null;
		try
		{
			AllOrder = ResponseParser.parseAllOrder(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return AllOrder;
	}

	/**
	 * 从后台获得下单用户列表
	 * 
	 * @param cid
	 */
	public static List<FriendProfile> getRewardPerson(int cid)
	{
		// cid alone selects the list; no num is sent.
		String result = HttpClient.post("http://app2.voicehall.example/OrderUserListAction.aspx", "cid", cid+"");
		List<FriendProfile> person = null;
		try
		{
			person = ResponseParser.parseOrderUser(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return person;
	}

	/**
	 * 获取单个商品的信息
	 * 
	 * @param cid
	 * @param isgrad
	 */
	public static List<GiftTask> getSingleGoos(int cid, String isgrad)
	{
		String result = HttpClient.post("http://app2.voicehall.example/SingleCommodityAction.aspx", "cid", cid+"", "isgrad",
				isgrad);
		List<GiftTask> singleGoos = null;
		try
		{
			// Returns a list even though one item is requested, because that is the shape
			// parseSingleGoods produces.
			singleGoos = ResponseParser.parseSingleGoods(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return singleGoos;
	}

	/**
	 * 修改密码
	 * 
	 * @param num
	 * @param oldpwd
	 * @param newpwd
	 * @param confirmpwd
	 */
	public static BaseResponse modifyPwd(String num, String oldpwd, String newpwd, String confirmpwd)
	{
		// All three password values are sent, and this method makes no local comparison of newpwd
		// and confirmpwd.
		return HttpClient.post("http://app2.voicehall.example/SetPassAction.aspx", BaseResponse.class, "num", num, "oldpwd",
				oldpwd, "newpwd", newpwd, "confirmpwd", confirmpwd);
	}

	/**
	 * 修改地址接口
	 * 
	 * @param num
	 * @param id
	 */
	public static BaseResponse updateNewAddress(String num, int id, String name, String mobile, String address)
	{
		// Sends the same fields as addNewAddress, plus Id, which names the address concerned.
		return HttpClient.post("http://app2.voicehall.example/UpdateAddress.aspx", BaseResponse.class, "Id", id+"", "num", num,
				"name", name, "mobile", mobile, "address", address);
	}
}
