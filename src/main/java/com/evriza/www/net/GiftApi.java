/*
 * Groups profile-page requests sent by HTTP POST: sending gifts, removing a blacklist or friend
 * relation, the gift catalogue, gift details and counts, received and given gift lists, user data
 * and evaluation counts. Most methods post string key-value pairs, pass the raw reply to a
 * ResponseParser method and return null if that throws JSONException; reqRemoveBlackOrFriend and
 * detailUserDataReq instead use the HttpClient overload that maps the reply to a class. Only
 * reqSendGift and reqRemoveBlackOrFriend add the logged-in Constants.account; the rest send just
 * the numbers and page index they are given.
 */
package com.evriza.www.net;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.entity.BaseInfo;
import com.evriza.www.entity.Constants;
import com.evriza.www.json.ResponseParser;

import java.util.List;

import org.json.JSONException;

public final class GiftApi {
    
    /**
     * 赠予礼物
     */
    public static BaseResponse reqSendGift(String tid, String targetNum,
            String desc) {
        String url = "http://api.talkline.example/SendGift.aspx";
        // fnum is the sender taken from Constants.account and tnum the receiver; tid and desc go
        // through unchanged. Unlike the calls that append "", the account is passed as it is.
        String response = HttpClient.post(url, "fnum", Constants.account, "tnum", targetNum, "tid", tid, "desc", desc);
        BaseResponse baseResponse = null;
        try {
            baseResponse = ResponseParser.parseSendGiftJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseResponse;
    }

    /**
     * 解除黑名单或好友关系
     */
    public static BaseResponse reqRemoveBlackOrFriend(int st, String friendNum) {
        String url = "http://api.talkline.example/RemoveRelationShipAction.aspx";
        // st is turned into text, so 1 is sent as "1"; friendNum + "" sends a null number as the
        // text null.
        BaseResponse baseResponse = HttpClient.post(url, BaseResponse.class, "num", Constants.account + "", "st", st + "", "snum", friendNum + "");
        return baseResponse;
    }

    /**
     * 获得礼物列表
     */
    public static List<GiftRecord> reqSendGiftListData(String pageIndex) {
        String url = "http://api.talkline.example/GiftDict.aspx";
        // pageIndex is already a string and goes out unchanged in pi.
        String response = HttpClient.post(url, "pi", pageIndex);
        List<GiftRecord> giftInfoList = null;
        try {
            giftInfoList = ResponseParser.parseSendGiftListJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return giftInfoList;
    }

    /**
     * 获得具体的礼物描述 
     */
    public static GiftRecord reqGiftDetail(String targetNum, String tid) {
        String url = "http://api.talkline.example/GiftDetail.aspx";
        String response = HttpClient.post(url, "num", targetNum, "tid", tid);
        GiftRecord sendGiftInfo = null;
        try {
            sendGiftInfo = ResponseParser.parseGiftDetailJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendGiftInfo;
    }

    /**
     * 获得礼物件数
     */
    public static List<Integer> reqGiftNumber(String targetNum) {
        String url = "http://api.talkline.example/GiftCount.aspx";
        String response = HttpClient.post(url, "num", targetNum);
        List<Integer> giftNumberList = null;
        try {
            giftNumberList = ResponseParser.parseGiftNumberJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return giftNumberList;
    }
    
    /**
     * 获得礼物列表
     */
    public static List<GiftRecord> reqGiftInfoListData(String targetNum, String pageIndex) {
        String url = "http://api.talkline.example/GiftList.aspx";
        String response = HttpClient.post(url, "num", targetNum, "pi", pageIndex);
        List<GiftRecord> giftInfoList = null;
        try {
            giftInfoList = ResponseParser.parseGiftInfoJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return giftInfoList;
    }

    /**
     * 查看用户资料数据
     */
    public static BaseInfo detailUserDataReq(String targetNum) {
        String url = "http://api.talkline.example/MeterDataAction.aspx";
        return HttpClient.post(url, BaseInfo.class, "num", targetNum);
    }

    /**
     * 获取评价件数
     */
    public static List<Integer> reqEvalNum(String targetNum) {
        String url = "http://api.talkline.example/ChatCountAction.aspx";
        // The reply is parsed into a list of integer counts whose order is set by
        // parseChatCountJson.
        String response = HttpClient.post(url, "num", targetNum);
        List<Integer> evaluateNumList = null;
        try {
            evaluateNumList = ResponseParser.parseChatCountJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return evaluateNumList;
    }

    /**
     * 获得所有被赠予的礼物列表
     */
    public static List<GiftRecord> reqOutGiftInfoListData(String targetNum,
            String pageIndex) {
        String url = "http://api.talkline.example/GiftOut.aspx";
        // Reuses parseGiftInfoJson, so this reply has to come back in the same layout as the
        // reqGiftInfoListData reply.
        String response = HttpClient.post(url, "num", targetNum, "pi", pageIndex);
        List<GiftRecord> giftInfoList = null;
        try {
            giftInfoList = ResponseParser.parseGiftInfoJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return giftInfoList;
    }
    
}
