/*
 * Wraps the account endpoints: registration in steps, login, password recovery, and province and
 * city lookup. Most methods pass a URL, a response class and alternating name/value strings to
 * HttpClient.post, and return the typed result it produces. register instead builds a
 * MultipartRequest so that a file part can travel with the text fields, then parses the reply text
 * with fastjson. The province and city lookups fetch raw text and hand it to ResponseParser. Every
 * method is static and reads no shared state, so this class imposes no call order.
 */
package com.evriza.www.net;

import com.alibaba.fastjson.JSON;
import com.evriza.www.entity.AttachResponse;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.ExtendedAttachResponse;
import com.evriza.www.entity.IdentifiedItem;
import com.evriza.www.entity.AttachedItem;
import com.evriza.www.entity.NumberedAttachResponse;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.json.ResponseParser;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 账号服务类
 */
public final class AccountService
{
	/**
	 * Created eagerly when the class loads, and the class has no instance fields, so every caller
	 * shares one stateless object.
	 */
	public final static AccountService instance = new AccountService();

	/**
	 * 获取本对象实例
	 */
	public static AccountService getIntance()
	{
		return instance;
	}

	/**
	 * 注册时提交必要信息，并获取服务器返回数据
	 * 
	 * @param phone
	 * @param identifyCode
	 * @param macAddr
	 * @param from
	 */
	public static AttachResponse regSendPhone(String phone, String identifyCode, String macAddr, String from)
	{
		return HttpClient.post("http://app2.voicehall.example/RegistPreAction.aspx", AttachResponse.class, 
				"mobile", phone, 
				"mac", macAddr, 
				"from", from);
	}

	/**
	 * 注册时验证码验证
	 * 
	 * @param phone
	 * @param from
	 * @param identifyCode
	 */
	public static NumberedAttachResponse regValidateMsg(String phone, String from, String identifyCode)
	{
		return HttpClient.post("http://app2.voicehall.example/ValidateCode.aspx", NumberedAttachResponse.class,
				"mobile", phone,
				"vcode", identifyCode);
	}

	/**
	 * 注册新的用户
	 * 
	 * @param tel
	 * @param IMEI
	 * @param pwd
	 * @param nick
	 * @param fd
	 * @param bir
	 * @param province
	 * @param city
	 * @param talkNum
	 * @param address
	 * @param filePath
	 * @param from
	 */
	public static ExtendedAttachResponse register(String tel, String IMEI, String pwd, String nick, String fd,
			String bir, String province, String city, String talkNum, String address, String filePath, String from)
	{
		// Stays null unless both the send and the parse succeed, so callers must treat null as a
		// failure of any step.
		ExtendedAttachResponse response = null;
		try
		{
			MultipartRequest multipartRequest = new MultipartRequest("http://app2.voicehall.example/RegistSimpleAction.aspx");
			multipartRequest.addTextParameter("mobile", tel);
			multipartRequest.addTextParameter("imei", IMEI);
			multipartRequest.addTextParameter("pass", pwd);
			multipartRequest.addTextParameter("nick", nick);
			multipartRequest.addTextParameter("sex", fd);
			multipartRequest.addTextParameter("birth", bir);
			multipartRequest.addTextParameter("pid", province);
			multipartRequest.addTextParameter("cid", city);
			multipartRequest.addTextParameter("chattarget", talkNum);
			multipartRequest.addTextParameter("phone", address);
			// The only file part; every other value goes as a text part.
			multipartRequest.addFileParameter("img", filePath);
			multipartRequest.addTextParameter("from", from);
			// The raw reply text returned by send is mapped onto ExtendedAttachResponse by
			// fastjson.
			String result = multipartRequest.send();
			response = JSON.parseObject(result, ExtendedAttachResponse.class);
		}
		catch (MalformedURLException e)
		{
			// This catch must come before the general Exception one, because Java rejects a
			// subclass handler placed after its superclass; both handlers only print and leave
			// response null.
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 登录查询
	 * 
	 * @param num
	 *            登陆的账号
	 * @param password
	 *            登陆密码
	 */
	public static UserInfo login(String num, String password)
	{
		// The account goes as act and the password as pass, and the server reply is bound directly
		// to UserInfo.
		return HttpClient.post("http://app2.voicehall.example/LoginAction.aspx", UserInfo.class, "act", num, "pass", password);
	}

	/**
	 * 密码找回1
	 * 
	 * @param tel
	 */
	public static AttachedItem findpwdOne(String tel)
	{
		return HttpClient.post("http://app2.voicehall.example/SendGetPasswordCode.aspx", AttachedItem.class, "act", tel);
	}

	/**
	 * 密码找回2
	 * 
	 * @param tel
	 * @param imei
	 * @param verCode
	 */
	public static IdentifiedItem findpwdTwo(String tel, String imei, String verCode)
	{
		// The phone number again goes under act, as in findpwdOne, together with imei and the
		// received code.
		return HttpClient.post("http://app2.voicehall.example/FindPasswordAction.aspx", IdentifiedItem.class, "act", tel,
				"imei", imei, "code", verCode);
	}

	/**
	 * 获得省份
	 */
	public static List<CityInfo> getPro()
	{
		// This empty list never reaches the caller: it is replaced by the parser's list, or by
		// null when the reply is not valid JSON, so failure shows as null rather than empty.
		List<CityInfo> provinceList = new ArrayList<CityInfo>();
		String result = HttpClient.post("http://app2.voicehall.example/Province.aspx?t=province");
		try
		{
			provinceList = ResponseParser.parseProvince(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			provinceList = null;
		}
		return provinceList;
	}

	/**
	 * 获得城市
	 */
	public static List<CityInfo> getCity()
	{
		// As in getPro, the result is either the parsed list or null.
		List<CityInfo> cityList = new ArrayList<CityInfo>();
		String result = HttpClient.post("http://app2.voicehall.example/Province.aspx?t=city&Id=-1");
		try
		{
			cityList = ResponseParser.parseCity(result);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			cityList = null;
		}
		return cityList;
	}
}
