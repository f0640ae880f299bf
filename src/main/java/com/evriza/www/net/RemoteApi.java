/*
 * Wraps each server endpoint the app uses in a static method that posts form fields and turns the
 * reply into an entity. Plain calls go through HttpClient.post, with fields passed as alternating
 * name and value arguments. One overload returns the raw reply text, which the method hands to a
 * ResponseParser method; the other takes a target class and returns the mapped object directly.
 * File uploads instead build a MultipartRequest, add text fields, send it and map the reply with
 * fastjson. Many calls read the shared Constants.account rather than taking a number, so it must
 * be set before they run, and the uploads also read Constants.token and AppConfig.deviceId.
 */
package com.evriza.www.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.CallDetail;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.MoneyRecord;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.entity.Photo;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.entity.VersionInfo;
import com.evriza.www.json.ResponseParser;

import java.util.List;

import org.json.JSONException;

/**
 * Holds only static request methods, so callers use them without an instance.
 */
public final class RemoteApi {

	/**
	 * 请求我的通话时段
	 */
	public static CallPlan reqMeterCenterPhoneSetData() {
		// The shared account number is turned into text by concatenation and sent as num; the
		// reply text is parsed below rather than mapped by HttpClient.
		String result = HttpClient.post("http://app2.talkline.example/ViewChatAction.aspx",
								"num", ""+Constants.account);
		CallPlan mPhoneSet = null;
		// Only JSONException is caught: its trace is printed and the method returns the initial
		// null, so callers must check for null before using the plan.
		try {
			mPhoneSet = ResponseParser.parseMeterChatSetJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mPhoneSet;
	}

	/**
	 * 编辑通话时段
	 */
	public static BaseResponse reqAddUpdatePhoneTimeData(int wd, String begin, String end) {
		// The typed overload maps the reply straight to BaseResponse, so no parse step or catch is
		// needed here; wd is an int converted to text, while begin and end are sent exactly as
		// given.
		BaseResponse response = HttpClient.post("http://app2.talkline.example/ChatSetAction.aspx",
								BaseResponse.class,"num" ,""+Constants.account, "wd", "" + wd, "begin", begin, "end", end);		
		return response;
	}

	/**
	 * 获取按星期指定的通话时段
	 */
	public static List<CallPlan> reqDayChat(String wd) {
		// Unlike the edit call above, wd arrives here already as a String and is sent unchanged.
		String result = HttpClient.post("http://app2.talkline.example/ViewDayChat.aspx",
								"num" ,""+Constants.account, "wd", wd);
		List<CallPlan> response = null;
		try {
			// Returns a list rather than a single plan; it stays null if the reply cannot be
			// parsed.
			response = ResponseParser.parseChatSetList(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 编辑通话时段界面删除某些时间段
	 */
	public static BaseResponse reqDelectChat(String num, String id) {
		BaseResponse mBaseResponse = null;
		mBaseResponse = HttpClient.post("http://app2.talkline.example/DeleteChat.aspx",
								BaseResponse.class,"num" ,""+Constants.account,"id" ,id);
		return mBaseResponse;
	}

	/**
	 * 个人中心数据请求
	 */
	public static UserSummary reqMeterCenterData() {
		String result = HttpClient.post("http://app2.talkline.example/MeterCenterAction.aspx",
								"num" ,""+Constants.account);
		UserSummary response = null;
		try {
			// Same null-on-JSONException handling as the call-plan request.
			response = ResponseParser.parseDetailUserJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 设置我的偏好
	 */
	public static BaseResponse reqSetCallPeople(String callType) {
		return HttpClient.post(
						"http://app2.talkline.example/SetCallPeople.aspx", BaseResponse.class,"num",""+Constants.account,"callType",callType);
	}

	/**
	 * 个人中心编辑头像请求
	 * 
	 * @param avatarPath
	 * @param num
	 * @return
	 */
	public static BaseResponse updateAvatarReq(String avatarPath, String num) {
		BaseResponse response = null;
		try {
			// Builds a multipart body: the file goes under img, and num, device id, token and the
			// fixed aid value 1 go as text fields.
			MultipartRequest request = new MultipartRequest("http://app2.talkline.example/DataEditAction.aspx");
			request.addFileParameter("img", avatarPath);
			request.addTextParameter("num", num);
			request.addTextParameter("imei", AppConfig.deviceId);
			request.addTextParameter("ident", Constants.token);
			request.addTextParameter("aid", "1");
			// The name field is the part of the path after the last slash, e.g. /sdcard/pic/a.jpg
			// gives a.jpg; a path with no slash gives lastIndexOf -1, so substring(0) sends the
			// whole path.
			request.addTextParameter("name", avatarPath.substring(avatarPath.lastIndexOf("/") + 1));
			String sendStr = request.send();
			Log.i("result:", sendStr);
			// Any exception from building, sending or parsing is caught below, so a failed upload
			// yields null instead of throwing.
			response = JSON.parseObject(sendStr, BaseResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 更新昵称请求
	 * 
	 * @param num
	 * @param nick
	 * @return
	 */
	public static BaseResponse updateNickNameReq(String num, String nick) {
		BaseResponse response = null;
		// The profile-update methods that follow post to the same edit endpoint; each sends num
		// plus one field whose name tells the server what to change, here nick.
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"nick" , nick);
		return response;
	}

	/**
	 * 更新爱好请求
	 * 
	 * @param num
	 * @param hobby
	 * @return
	 */
	public static BaseResponse updateHobby(String num, String hobby) {
		BaseResponse response = null;
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"hobby" , hobby);

		return response;
	}

	/**
	 * 更新角色服务请求
	 * 
	 * @param num
	 * @param tag
	 * @return
	 */
	public static BaseResponse updateAngleServiceReq(String num, String tag) {
		BaseResponse response = null;
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"tag" , tag);

		return response;
	}

	/**
	 * 更新地区请求
	 * 
	 * @param num
	 * @param area
	 * @return
	 */
	public static BaseResponse updateAddr(String num, String area) {
		BaseResponse response = null;
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"area" , area);

		return response;
	}

	/**
	 * 更新关注话题请求
	 * 
	 * @param num
	 * @param topic
	 * @return
	 */
	public static BaseResponse updateTopicReq(String num, String topic) {
		BaseResponse response = null;
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"topic" , topic);
		return response;
	}

	/**
	 * 更新心情请求
	 * 
	 * @param num
	 * @param aim
	 * @return
	 */
	public static BaseResponse updateAimReq(String num, String aim) {
		BaseResponse response = null;
		response = HttpClient.post("http://app2.talkline.example/DataEditAction.aspx",
								BaseResponse.class,"num",num,"aim" , aim);
		return response;
	}

	/**
	 * App升级接口
	 * 
	 * @param version
	 * @param from
	 * @return
	 */
	public static VersionInfo reqAppUpgrade(String version, String from) {
		// Needs no account: only the version and from values are sent, and the reply is mapped to
		// VersionInfo.
		VersionInfo response = HttpClient.post(
								"http://app2.talkline.example/UpdatePublic.aspx", VersionInfo.class,"ver",version,"from",from);

		return response;
	}

	/**
	 * 个人中心-数据服务请求
	 * 
	 * @param num
	 * @return
	 */
	public static CallPlan reqMeterDetailPhoneSetData(String num) {
		// Same endpoint and parser as reqMeterCenterPhoneSetData, but num comes from the caller
		// instead of the shared account.
		String result = HttpClient.post("http://app2.talkline.example/ViewChatAction.aspx",
								"num", num);
		CallPlan mMeterPhoneDetailSet = null;
		try {
			mMeterPhoneDetailSet = ResponseParser.parseMeterChatSetJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMeterPhoneDetailSet;
	}

	/**
	 * 朋友汇列表
	 * 
	 * @param num
	 * @param ft
	 * @param pi
	 * @param cancall
	 * @return
	 */
	public static List<UserProfile> reqFriendBoardData(String num, int ft,
			int pi, int cancall) {
		// Field order in the call does not matter since each value follows its name; the three
		// ints are sent as text.
		String result = HttpClient.post("http://app2.talkline.example/FriendBoardAction.aspx",
										"num", num, "ft", "" + ft, "cancall", ""+ cancall,	"pi", ""+ pi);
		List<UserProfile> response = null;
		try {
			response = ResponseParser.parseFriendBadListJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 关闭勿扰、关闭听单
	 * 
	 * @param dt
	 * @return
	 */
	public static BaseResponse reqDisturb(int dt) {
		String url = "http://app2.talkline.example/MeterDisturbAction.aspx";
		// dt is sent as text; the reply is mapped directly to BaseResponse.
		BaseResponse response = HttpClient.post(url, BaseResponse.class,"num" , Constants.account,"dt" , ""+ dt);
		return response;
	}

	/**
	 * 启用/暂停当前听单
	 * 
	 * @param dt
	 * @return
	 */
	public static BaseResponse reqDischarge(int dt) {
		String url = "http://app2.talkline.example/MeterDischargeAction.aspx";
		BaseResponse response = HttpClient.post(url, BaseResponse.class,
							"num" , Constants.account,"dt" ,""+ dt);
		return response;
	}

	/**
	 * 删除列表中指定相片
	 * 
	 * @param num
	 * @param listPhotos
	 * @return
	 */
	public static BaseResponse reqDeletePhoto(String num, List<Photo> listPhotos) {
		// Joins the photo ids with commas and no trailing comma, e.g. ids 3, 7 and 9 give 3,7,9; a
		// single photo gives just its id.
		StringBuilder id = new StringBuilder();
		if (listPhotos.size() == 1) {
			id.append(listPhotos.get(0).getId() + "");
		} else {
			// A comma follows every id except the last; an empty list skips the loop and sends an
			// empty id, and a null list throws NullPointerException at the size call.
			for (int i = 0; i < listPhotos.size(); i++) {
				if (i == listPhotos.size() - 1) {
					id.append(listPhotos.get(i).getId() + "");
				} else {
					id.append(listPhotos.get(i).getId() + ",");
				}
			}
		}
		String url = "http://app2.talkline.example/deletephoto.aspx";
		// Concatenating with an empty string turns the StringBuilder into its text.
		BaseResponse response = HttpClient.post(url, BaseResponse.class,"num" , num, "id" ,""+ id);
		return response;
	}

	/**
	 * 绑定手机号，需要先发送验证码 绑定手机号时发验证码
	 * 
	 * @param tel
	 * @return
	 */
	public static BaseResponse reqMeterCenterSendVerificationCode(String tel) {
		String url = "http://app2.talkline.example/BindTelAction.aspx";
		// Logs the account before the code request under the dev tag.
		Log.i("dev", "acc:"+Constants.account);
		BaseResponse response = HttpClient.post(url, BaseResponse.class,
							"num" , Constants.account+"", "tel", tel);
		return response;
	}

	/**
	 * 绑定手机号，根据输入的验证码进行绑定
	 * 
	 * @param tel
	 * @param vcode
	 * @return
	 */
	public static BaseResponse reqMeterCenterBindPhone(String tel, String vcode) {
		String url = "http://app2.talkline.example/VerifyBindAction.aspx";
		// Sends the same account and tel as the code request, together with the code the user
		// entered.
		BaseResponse response = HttpClient.post(url, BaseResponse.class,
							"num" , Constants.account+"", "tel", tel,"vcode", vcode);
		return response;
	}

	/**
	 * 当前用户的收入消费明细列表
	 */
	public static List<MoneyRecord> reqPersonMoneyList(String num, int pi) {
		String result = HttpClient.post("http://app2.talkline.example/UserMoneyList.aspx",
										"num", num, "pi", "" + pi);
		List<MoneyRecord> response = null;
		try {
			// pi selects the page; the list is null when parsing fails.
			response = ResponseParser.parseMoneyDetailListJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 当前用户的已接听通话记录 听单列表
	 */
	public static List<CallDetail> reqCallAnswerList(String num, int pi) {
		// The same record parser serves both answered and placed call lists.
		String result = HttpClient.post("http://app2.talkline.example/CallAnswerList.aspx",
										"num", num, "pi", pi + "");
		List<CallDetail> response = null;
		try {
			response = ResponseParser.parseCallRecordJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 当前用户的播出通话记录 我的播出
	 */
	public static List<CallDetail> reqCallList(String num, int pi) {
		String result = HttpClient.post("http://app2.talkline.example/CallList.aspx",
				"num", num, "pi", pi + "");
		List<CallDetail> response = null;
		try {
			response = ResponseParser.parseCallRecordJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Loads one page of system messages, selected by pi, for the shared account; null when the
	 * reply cannot be parsed.
	 */
	public static List<SystemMessage> getAllSystemMessage(int pi) {
		String result = HttpClient.post("http://app2.talkline.example/SystemLetterAction.aspx",
						"num",Constants.account,"pi",pi+"");
		List<SystemMessage> datas = null;
		try {
			datas = ResponseParser.parseSystemMessage(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return datas;
	}

	public static SystemMessage getSystemMessage(int tid, int type) {
		// Looks up a single message by tid and type, both sent as text.
		String result = HttpClient.post("http://app2.talkline.example/MessageInfo.aspx",
								"num" , Constants.account,"tid",tid+"","type",type+"");
		SystemMessage mModel = null;
		try {
			mModel = ResponseParser.parseMessageInfo(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mModel;
	}

	public static BaseResponse delSystemMessage(int tid) {
		// Deletes the message with the given tid for the shared account.
		BaseResponse response = HttpClient.post("http://app2.talkline.example/DeleteMessage.aspx",
								BaseResponse.class,"num",Constants.account,"tid",tid+"");
		return response;
	}

	public static List<Photo> reqMeterPhotosData(String num, int pi) {
		// Loads one page of photos for the given num.
		String result = HttpClient.post("http://app2.talkline.example/MeterPhotosAction.aspx",
										"num", num, "pi", "" + pi);
		List<Photo> response = null;
		try {
			response = ResponseParser.parseMeterPhotosListJson(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public static BaseResponse upSuggestion(String num, String content) {
		BaseResponse mBaseResponse = null;
		// Posts the feedback text with the caller-supplied num.
		mBaseResponse = HttpClient.post("http://app2.talkline.example/FeedBack.aspx",
							BaseResponse.class,"num",num,"content" , content);
		return mBaseResponse;
	}

	/**
	 * Same upload as updateAvatarReq, except num comes from the shared account and the reply text
	 * is passed straight to fastjson without logging.
	 */
	public static BaseResponse uploadAvatarReq(String avatarPath) {
		BaseResponse response = null;
		try {
			MultipartRequest request = new MultipartRequest("http://app2.talkline.example/DataEditAction.aspx");
			request.addFileParameter("img", avatarPath);
			request.addTextParameter("num", Constants.account);
			request.addTextParameter("imei", AppConfig.deviceId);
			request.addTextParameter("ident", Constants.token);
			request.addTextParameter("aid", "1");
			request.addTextParameter("name", avatarPath.substring(avatarPath.lastIndexOf("/") + 1));
			response = JSON.parseObject(request.send(), BaseResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	public static BaseResponse updateBirthday(String num, String birth) {
		String url = "http://app2.talkline.example/DataEditAction.aspx";
		// Sends birth as given; any format rules are left to the server.
		BaseResponse response = HttpClient.post(url, BaseResponse.class,"num" , num,"birth" , birth);
		return response;
	}
	
	/**
	 * Uploads to a different endpoint than the avatar calls: the file goes under vfile, and aid
	 * and name come from the caller instead of being fixed or taken from the path.
	 */
	public static BaseResponse uploadPhoto(int aid, String name, String vfile) {
		String url = "http://app2.talkline.example/UpdateAction.aspx";
		BaseResponse response = null;
		try {
				MultipartRequest request = new MultipartRequest(url);
				request.addFileParameter("vfile", vfile);
				request.addTextParameter("aid", aid + "");
				request.addTextParameter("name", name);
				request.addTextParameter("num" , Constants.account + "");
				request.addTextParameter("ident", Constants.token);
				request.addTextParameter("imei", AppConfig.deviceId);
				String sendStr = request.send();
				// Concatenation turns a null reply into the text null for the log.
				Log.i("sendStr:", sendStr + "");
				// A failed send or an unparseable reply lands in the catch below, so the result
				// stays null.
				response = JSON.parseObject(sendStr, BaseResponse.class);
			} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
