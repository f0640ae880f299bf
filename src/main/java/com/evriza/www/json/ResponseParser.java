/*
 * Turns server JSON responses into the app's entity objects for friends, gifts, orders, addresses,
 * call records, call plans, regions, photos, user details and messages. Each public method parses
 * the raw text into a JSONObject and checks that "success" reads as 1. It then walks the "data"
 * array or the top-level fields, reading every field through optDecodedString (a URL-decoded
 * string, or null when the key is absent) or getIntOrZero (an int, or 0 when the key is absent).
 * The methods share no state and can be called in any order. On null input or a failed response
 * they differ: most return null, some return an empty list, and some return an object that carries
 * only the server's "event" text.
 */
package com.evriza.www.json;

import android.text.TextUtils;

import com.evriza.www.entity.AddressEntry;
import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.CallDetail;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.MoneyRecord;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.PersonDetail;
import com.evriza.www.entity.FriendProfile;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.entity.Photo;
import com.evriza.www.entity.RecordItem;
import com.evriza.www.entity.SelectItem;
import com.evriza.www.entity.TimeSlot;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.entity.UserSummary;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回结果
 *
 */
public final class ResponseParser {

    /**
     * Reads a string field and URL-decodes it as UTF-8, because every text value from the server
     * arrives percent-encoded. It returns null only when the key is absent, so callers treat null
     * as "field not sent". The value goes through getString, which gives a number its string form,
     * so a numeric 7 comes back as "7".
     */
    private static String optDecodedString(JSONObject obj, String name)
            throws JSONException {
        // Stays null when the key is missing, so every caller gets null for absent fields rather
        // than an empty string.
        String str = null;
        //服务器返回值需要进行URL解码
        if (obj.has(name)) {
            try {
                // Decoding turns percent escapes and plus signs into characters: "Tom%20Lee"
                // becomes "Tom Lee" and "a+b" becomes "a b".
                str = URLDecoder.decode(obj.getString(name), "UTF-8");
            } catch (Exception e) {
                // If decoding fails, for example on a stray percent sign as in "50%", the raw
                // undecoded text is returned instead, so one badly encoded field does not abort
                // the whole parse.
                str = obj.getString(name);
            }
        }
        return str;
    }

    /**
     * Returns 0 for a missing key, so callers cannot tell an explicit 0 from an absent field.
     * getInt also accepts numeric strings ("12" gives 12) and truncates decimals (3.7 gives 3). A
     * non-numeric value throws JSONException out to the caller.
     */
    private static int getIntOrZero(JSONObject obj, String name)
            throws JSONException {
        return obj.has(name) ? obj.getInt(name) : 0;
    }

    /**
     * 解析 我关注的用户列表
     *
     * @param json 服务器返回数据
     * @return 关注用户列表
     * @throws JSONException
     */
    public static List<UserProfile> parseFriendJson(String json)
            throws JSONException {
        // Returns null for null or empty input. Otherwise it returns the list built by
        // parseFriendList, which is never null. Text that is not valid JSON throws JSONException.
        List<UserProfile> entities = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            // A response whose success flag is not 1 yields an empty list here, not null.
            entities = parseFriendList(root);
        }
        return entities;
    }

    /**
     * 解析 我关注的活跃用户列表
     *
     * @param json 服务器返回数据
     * @return 活跃用户列表
     * @throws JSONException
     */
    public static List<UserProfile> parseActiveFriendJson(String json)
            throws JSONException {
        // Works like parseFriendJson but delegates to parseActiveFriendList. It returns null only
        // for null or empty input.
        List<UserProfile> entities = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            entities = parseActiveFriendList(root);
        }
        return entities;
    }

    /**
     * 解析好友列表
     *
     * @param root JSON解析根
     * @return 好友列表
     * @throws JSONException
     */
    private static List<UserProfile> parseFriendList(JSONObject root)
            throws JSONException {

        // The list is created before the success check, so a failed response gives the caller an
        // empty list instead of null.
        List<UserProfile> entities = new ArrayList<UserProfile>();

        // optInt yields 0 when "success" is missing and also accepts the string "1", so only a
        // value that reads as 1 counts as success.
        if (root.optInt("success") == 1) {

            // optJSONArray returns null when "data" is absent or is not an array, so the loop
            // below depends on a successful response always carrying a "data" array.
            JSONArray items = root.optJSONArray("data");
            UserProfile friendEntity = null;
            for (int i = 0; i < items.length(); i++) {
                // The cast assumes every element of "data" is a JSON object; any other element
                // type fails the cast.
                JSONObject obj = (JSONObject) items.opt(i);
                // "addr" acts as the row filter: a row without an "addr" key is skipped entirely,
                // while a row whose addr is an empty string is kept.
                String addr = optDecodedString(obj, "addr");
                if (addr != null) {
                    String age = optDecodedString(obj, "age");
                    String img = optDecodedString(obj, "img");
                    String nick = optDecodedString(obj, "nick");
                    String num = optDecodedString(obj, "num");
                    String rowIndex = optDecodedString(obj, "RowIndex");
                    String tag = optDecodedString(obj, "tag");
                    // Numeric flags come through getIntOrZero, so a row missing role, state, sex,
                    // isvip, pcount or mcount gets 0 for that field.
                    int role = getIntOrZero(obj, "role");
                    String dout = optDecodedString(obj, "dout");
                    int state = getIntOrZero(obj, "state");
                    int sex = getIntOrZero(obj, "sex");
                    int isvip = getIntOrZero(obj, "isvip");
                    String ident = optDecodedString(obj, "ident");
                    String imei = optDecodedString(obj, "imei");
                    String amount = optDecodedString(obj, "amount");
                    int pcount = getIntOrZero(obj, "pcount");
                    int mcount = getIntOrZero(obj, "mcount");
                    // In this list the topic comes from the "chattopic" key; the active-friend
                    // list reads the same property from "topic".
                    String topic = optDecodedString(obj, "chattopic");
                    // The constructor is positional: rowIndex, nick, img, addr, age, num, ident,
                    // imei, role, state, sex, isvip, dout, tag, amount, pcount, mcount, topic.
                    // Several neighbours share a type, so swapping two of them compiles and
                    // silently mixes up fields.
                    friendEntity = new UserProfile(rowIndex, nick, img,
                            addr, age, num, ident, imei, role, state, sex,
                            isvip, dout, tag, amount, pcount, mcount, topic);
                    entities.add(friendEntity);
                }
            }
        }

        return entities;
    }

    /**
     * 解析活跃好友列表
     *
     * @param root JSON解析根
     * @return 活跃好友列表
     * @throws JSONException
     */
    private static List<UserProfile> parseActiveFriendList(JSONObject root)
            throws JSONException {

        // Same shape and filtering as parseFriendList: an empty list when success is not 1, and
        // rows without "addr" skipped. The only difference is where the topic is read from.
        List<UserProfile> entities = new ArrayList<UserProfile>();

        if (root.optInt("success") == 1) {

            JSONArray items = root.optJSONArray("data");
            UserProfile friendEntity = null;
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = (JSONObject) items.opt(i);
                String addr = optDecodedString(obj, "addr");
                if (addr != null) {
                    String age = optDecodedString(obj, "age");
                    String img = optDecodedString(obj, "img");
                    String nick = optDecodedString(obj, "nick");
                    String num = optDecodedString(obj, "num");
                    String rowIndex = optDecodedString(obj, "RowIndex");
                    String tag = optDecodedString(obj, "tag");
                    int role = getIntOrZero(obj, "role");
                    String dout = optDecodedString(obj, "dout");
                    int state = getIntOrZero(obj, "state");
                    int sex = getIntOrZero(obj, "sex");
                    int isvip = getIntOrZero(obj, "isvip");
                    String ident = optDecodedString(obj, "ident");
                    String imei = optDecodedString(obj, "imei");
                    String amount = optDecodedString(obj, "amount");
                    int pcount = getIntOrZero(obj, "pcount");
                    int mcount = getIntOrZero(obj, "mcount");
                    // Here the topic key is "topic", not "chattopic".
                    String topic = optDecodedString(obj, "topic");
                    friendEntity = new UserProfile(rowIndex, nick, img,
                            addr, age, num, ident, imei, role, state, sex,
                            isvip, dout, tag, amount, pcount, mcount, topic);
                    entities.add(friendEntity);
                }
            }
        }

        return entities;
    }

    /**
     * 解析用户查询JSON数据
     *
     * @param json 服务器返回的JSON
     * @return 用户列表
     * @throws JSONException
     */
    public static List<UserProfile> parseUserSearchResult(String json)
            throws JSONException {
        // Only null is guarded here, so an empty string reaches the JSONObject constructor and
        // throws JSONException. On a failed response the result stays null.
        List<UserProfile> friends = null;

        if (json != null) {
            JSONObject root = new JSONObject(json);
            if (root.optInt("success") == 1) {
                friends = new ArrayList<UserProfile>();
                // getJSONArray throws when "data" is missing, so a success response without data
                // surfaces as a JSONException rather than an empty list.
                JSONArray friendArr = root.getJSONArray("data");
                JSONObject friendObj = null;
                for (int i = 0; i < friendArr.length(); i++) {
                    friendObj = (JSONObject) friendArr.opt(i);
                    // Unlike the friend lists, no field is required: every element becomes a
                    // UserProfile, with absent string fields null and absent numbers 0.
                    UserProfile userEntity = new UserProfile();
                    userEntity.setImg(optDecodedString(friendObj, "img"));
                    userEntity.setAge(optDecodedString(friendObj, "age"));
                    userEntity.setNum(optDecodedString(friendObj, "num"));
                    userEntity.setNick(optDecodedString(friendObj, "nick"));
                    // The role key is the capitalised "Role" in this response. has() is
                    // case-sensitive, so a lowercase "role" would leave the role at 0.
                    userEntity.setRole(getIntOrZero(friendObj, "Role"));
                    userEntity.setAddr(optDecodedString(friendObj, "addr"));
                    userEntity.setDout(optDecodedString(friendObj, "dout"));
                    userEntity.setState(getIntOrZero(friendObj, "state"));
                    // The topic is read from "chattopic", matching parseFriendList.
                    userEntity
                            .setTopic(optDecodedString(friendObj, "chattopic"));
                    userEntity.setIsvip(getIntOrZero(friendObj, "isvip"));
                    userEntity.setMcount(getIntOrZero(friendObj, "mcount"));
                    userEntity.setPcount(getIntOrZero(friendObj, "pcount"));
                    userEntity.setSex(getIntOrZero(friendObj, "sex"));
                    // The tag property is filled from the "voicetag" key in this response.
                    userEntity.setTag(optDecodedString(friendObj, "voicetag"));
                    friends.add(userEntity);
                }
            }
        }
        return friends;
    }

    /**
     * 解析 目标列表 的Json字符串
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static ArrayList<SelectItem> parserAim(String JSON)
            throws JSONException {

        // The pre-built list is replaced with null both for null input and for a failed response.
        // A caller therefore sees null for failure and an empty list only when "data" is an empty
        // array.
        ArrayList<SelectItem> items = new ArrayList<SelectItem>();
        if (JSON == null) {
            items = null;
        } else {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                JSONArray allAim = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allAim.length(); i++) {
                    item = (JSONObject) allAim.opt(i);
                    // ID and OrderNo default to 0 when missing; Title and IsDel stay null.
                    int ID = getIntOrZero(item, "ID");
                    String Title = optDecodedString(item, "Title");
                    int OrderNo = getIntOrZero(item, "OrderNo");
                    // IsDel is kept as text, whatever its type in the JSON.
                    String IsDel = optDecodedString(item, "IsDel");
                    items.add(new SelectItem(ID, Title, OrderNo, IsDel));
                }
            } else {
                items = null;
            }
        }

        return items;
    }

    /**
     * 解析 话题列表 的Json字符串
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static ArrayList<ContentItem> parserTopic(String JSON)
            throws JSONException {
        // Same null-for-failure pattern as parserAim: null for null input or when success is not
        // 1.
        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
        if (JSON == null) {
            items = null;
        } else {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                JSONArray allTopics = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allTopics.length(); i++) {
                    item = (JSONObject) allTopics.opt(i);
                    // The id is read as text and converted with Integer.valueOf, so "12" or a
                    // numeric 12 both become 12. A missing or non-numeric id makes Integer.valueOf
                    // throw NumberFormatException, which is unchecked and is not a JSONException.
                    int id = Integer.valueOf(optDecodedString(item, "id"));
                    // The displayed text comes from the "Content" key.
                    String Title = optDecodedString(item, "Content");
                    items.add(new ContentItem(id, Title));
                }
            } else {
                items = null;
            }
        }

        return items;
    }

    /**
     * 解析礼品列表
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static ArrayList<GiftTask> parserGoods(String JSON)
            throws JSONException {

        // Null for null input or a failed response; otherwise one GiftTask per element of "data",
        // with no row filtering.
        ArrayList<GiftTask> items = new ArrayList<GiftTask>();
        if (JSON == null) {
            items = null;
        } else {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                JSONArray allGoods = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allGoods.length(); i++) {
                    item = (JSONObject) allGoods.opt(i);
                    // Only the id is numeric; every other gift field is kept as decoded text, so
                    // numbers such as score or quantity arrive as strings like "100".
                    int id = getIntOrZero(item, "id");
                    String giftname = optDecodedString(item, "giftname");
                    String giftimg = optDecodedString(item, "giftimg");
                    String showprice = optDecodedString(item, "showprice");
                    String score = optDecodedString(item, "score");
                    String quantity = optDecodedString(item, "quantity");
                    String gradquantity = optDecodedString(item, "gradquantity");
                    String gifttype = optDecodedString(item, "gifttype");
                    String starttime = optDecodedString(item, "starttime");
                    String endtime = optDecodedString(item, "endtime");
                    String isreal = optDecodedString(item, "isreal");
                    String isvip = optDecodedString(item, "isvip");
                    String rate = optDecodedString(item, "rate");
                    String desc = optDecodedString(item, "desc");
                    String isgrad = optDecodedString(item, "isgrad");
                    String state = optDecodedString(item, "state");
                    String surplussecond = optDecodedString(item,
                            "surplussecond");
                    // Built through the positional constructor; the two trailing arguments are
                    // always empty strings in this method.
                    items.add(new GiftTask(id, giftname, giftimg, showprice,
                            score, quantity, gradquantity, starttime, endtime,
                            isreal, isvip, rate, desc, isgrad, state,
                            surplussecond, "", ""));
                }
            } else {
                items = null;
            }
        }
        return items;

    }

    /**
     * 解析 全部印象标签
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<ImpressionTag> parseAllImpression(String JSON)
            throws JSONException {

        // The list is created only after a successful response, so null means either null input or
        // success not equal to 1.
        List<ImpressionTag> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<ImpressionTag>();
                // getJSONArray throws if "data" is missing.
                JSONArray allImpressions = jsonObject.getJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allImpressions.length(); i++) {
                    ImpressionTag impressionTag = new ImpressionTag();
                    // getJSONObject throws JSONException on a non-object element, unlike the
                    // opt-and-cast pattern used elsewhere.
                    item = allImpressions.getJSONObject(i);
                    int id = getIntOrZero(item, "id");
                    // The tag name comes from "Content" in this response; parseImpressionTag reads
                    // the same property from "impname".
                    String impname = optDecodedString(item, "Content");
                    impressionTag.setId(id);
                    impressionTag.setImpressName(impname);
                    items.add(impressionTag);
                }
            }
        }
        return items;
    }

    /**
     * 解析 impression tag
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<ImpressionTag> parseImpressionTag(String JSON)
            throws JSONException {

        // Same flow as parseAllImpression, differing only in the key that supplies the tag name.
        List<ImpressionTag> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<ImpressionTag>();
                JSONArray allTags = jsonObject.getJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allTags.length(); i++) {
                    ImpressionTag impressionTag = new ImpressionTag();

                    item = allTags.getJSONObject(i);
                    int id = getIntOrZero(item, "id");
                    // The tag name is read from "impname" here.
                    String impname = optDecodedString(item, "impname");
                    impressionTag.setId(id);
                    impressionTag.setImpressName(impname);
                    items.add(impressionTag);
                }
            }
        }
        return items;
    }

    /**
     * 解析 单个 all 礼物规则
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<GiftTask> parseSingleGoods(String JSON)
            throws JSONException {

        // Null unless input is non-null and success is 1. It then builds each GiftTask through
        // setters, which also fills verifyimg and title.
        List<GiftTask> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<GiftTask>();
                JSONArray allGoods = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allGoods.length(); i++) {
                    item = (JSONObject) allGoods.opt(i);
                    // Every element produces a GiftTask; absent string fields stay null and an
                    // absent id becomes 0.
                    GiftTask giftTask = new GiftTask();
                    giftTask.setId(getIntOrZero(item, "id"));
                    giftTask.setGiftname(optDecodedString(item, "giftname"));
                    giftTask.setGiftimg(optDecodedString(item, "giftimg"));
                    giftTask.setShowprice(optDecodedString(item, "showprice"));
                    giftTask.setScore(optDecodedString(item, "score"));
                    giftTask.setQuantity(optDecodedString(item, "quantity"));
                    giftTask.setGradquantity(optDecodedString(item,
                            "gradquantity"));
                    giftTask.setStarttime(optDecodedString(item, "starttime"));
                    giftTask.setEndtime(optDecodedString(item, "endtime"));
                    giftTask.setIsreal(optDecodedString(item, "isreal"));
                    giftTask.setIsvip(optDecodedString(item, "isvip"));
                    giftTask.setRate(optDecodedString(item, "rate"));
                    giftTask.setDesc(optDecodedString(item, "desc"));
                    giftTask.setIsgrad(optDecodedString(item, "isgrad"));
                    giftTask.setState(optDecodedString(item, "state"));
                    giftTask.setSurplussecond(optDecodedString(item,
                            "surplussecond"));
                    // verifyimg and title are filled here; parserGoods passes empty strings for
                    // its last two constructor arguments.
                    giftTask.setVerifyimg(optDecodedString(item, "verifyimg"));
                    giftTask.setTitle(optDecodedString(item, "title"));
                    items.add(giftTask);
                }
            }
        }
        return items;
    }

    /**
     * 解析 订单显示
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<GiftOrder> parseAllOrder(String JSON)
            throws JSONException {

        // Null for null input or a failed response, otherwise one GiftOrder per element of "data".
        ArrayList<GiftOrder> items = new ArrayList<GiftOrder>();
        if (JSON == null) {
            items = null;
        } else {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {

                JSONArray allOrders = jsonObject.optJSONArray("data");
                // The top-level "score" is read once and copied into every order as its person
                // score, separately from each order's own "score" field. For example, a root score
                // of "500" with two orders gives both orders a personScore of "500".
                String score = optDecodedString(jsonObject, "score");
                JSONObject item = null;
                for (int i = 0; i < allOrders.length(); i++) {
                    item = (JSONObject) allOrders.opt(i);
                    GiftOrder giftOrder = new GiftOrder();
                    giftOrder.setGiftName(optDecodedString(item, "giftname"));
                    giftOrder.setGiftImg(optDecodedString(item, "giftimg"));
                    giftOrder.setDesc(optDecodedString(item, "desc"));
                    // The order number comes from "orderno" and the date from "addtime".
                    giftOrder.setOrderNumber(optDecodedString(item, "orderno"));
                    giftOrder.setDate(optDecodedString(item, "addtime"));
                    giftOrder.setScore(optDecodedString(item, "score"));
                    giftOrder.setState(optDecodedString(item, "state"));
                    giftOrder
                            .setLogisticsMessage(optDecodedString(item, "remark"));
                    giftOrder.setPersonScore(score);
                    items.add(giftOrder);
                }
            } else {
                items = null;
            }
        }
        return items;
    }

    /**
     * 解析订单用户列表
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<FriendProfile> parseOrderUser(String JSON)
            throws JSONException {

        // Null unless success is 1; each element yields a FriendProfile carrying only nick and
        // num.
        List<FriendProfile> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<FriendProfile>();
                JSONArray allUsers = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allUsers.length(); i++) {
                    item = (JSONObject) allUsers.opt(i);
                    FriendProfile friendEntity = new FriendProfile();
                    friendEntity.setNick(optDecodedString(item, "nick"));
                    friendEntity.setNum(optDecodedString(item, "num"));
                    items.add(friendEntity);
                }
            }
        }
        return items;
    }

    /**
     * 解析 收货地址列表
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<AddressEntry> parseAddressList(String JSON)
            throws JSONException {

        // Null unless success is 1; each element of "data" becomes one AddressEntry.
        List<AddressEntry> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<AddressEntry>();
                JSONArray allAddress = jsonObject.optJSONArray("data");
                JSONObject item = null;
                for (int i = 0; i < allAddress.length(); i++) {
                    item = (JSONObject) allAddress.opt(i);
                    AddressEntry address = new AddressEntry();
                    address.setName(optDecodedString(item, "name"));
                    address.setAddress(optDecodedString(item, "address"));
                    // The phone property is filled from the "mobile" key.
                    address.setPhone(optDecodedString(item, "mobile"));
                    address.setId(getIntOrZero(item, "id"));
                    // Only the first address is marked as selected. With three addresses, index 0
                    // is selected and indexes 1 and 2 are not; an empty array selects none.
                    address.setIsSelect(false);
                    if (i == 0) {
                        address.setIsSelect(true);
                    }
                    items.add(address);
                }
            }
        }
        return items;
    }

    /**
     * 解析 是否关注 的json字符串
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static int parseAttention(String JSON)
            throws JSONException {
        // Returns the raw success value: 0 for null input or a missing key, and otherwise whatever
        // integer the server sent, which is not limited to 0 or 1. Empty text is not guarded and
        // throws JSONException.
        int Success = 0;
        if (JSON == null) {
            return Success;
        } else {
            JSONObject jsonObject = new JSONObject(JSON);
            Success = getIntOrZero(jsonObject, "success");
            return Success;
        }
    }

    /**
     * 解析通话记录
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<CallDetail> parseCallRecordJson(String JSON)
            throws JSONException {

        // Null for null, empty or failed responses. Otherwise a list of the rows that carry a
        // meter number, which may be empty.
        List<CallDetail> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<CallDetail>();
                JSONArray allCalls = jsonObject.getJSONArray("data");
                JSONObject item = null;
                CallDetail callDetail = null;
                for (int i = 0; i < allCalls.length(); i++) {
                    item = (JSONObject) allCalls.opt(i);
                    // isNull is true both for an absent key and for JSON null, so rows without a
                    // usable "meterno" are dropped.
                    if (!item.isNull("meterno")) {
                        callDetail = new CallDetail();
                        callDetail
                                .setCallminutes(optDecodedString(item, "callminutes"));
                        callDetail.setMeterno(optDecodedString(item, "meterno"));
                        callDetail
                                .setStarttime(optDecodedString(item,
                                        "starttime"));
                        callDetail.setScore(optDecodedString(item, "score"));
                        callDetail.setIsevaluate(optDecodedString(item,
                                "isevaluate"));
                        callDetail.setEvaluatescore(optDecodedString(item,
                                "evaluatescore"));
                        callDetail.setOrderid(optDecodedString(item, "orderid"));
                        items.add(callDetail);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 解析 PMB数量
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<Integer> parseChatCountJson(String JSON)
            throws JSONException {

        // Returns exactly three counts in fixed positions: index 0 is pcount, 1 is mcount and 2 is
        // bcount. For example, {"success":1,"pcount":4} gives [4, 0, 0]. Null is returned for
        // empty input or failure.
        List<Integer> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<Integer>();
                items.add(getIntOrZero(jsonObject, "pcount"));
                items.add(getIntOrZero(jsonObject, "mcount"));
                items.add(getIntOrZero(jsonObject, "bcount"));
            }
        }
        return items;
    }

    /**
     * 解析通话评价列表
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<RecordItem> parseChatEvaluateJson(String JSON)
            throws JSONException {

        // Null unless success is 1; every element of "data" becomes a RecordItem, with no row
        // filtering.
        List<RecordItem> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<RecordItem>();
                JSONArray allEvaluations = jsonObject.getJSONArray("data");
                JSONObject item = null;
                RecordItem recordItem = null;
                for (int i = 0; i < allEvaluations.length(); i++) {
                    item = (JSONObject) allEvaluations.opt(i);
                    recordItem = new RecordItem();
                    // The nick comes from "nickname" and the time from "addtime" in this response.
                    recordItem.setNick(optDecodedString(item, "nickname"));
                    recordItem.setTitle(optDecodedString(item, "title"));
                    recordItem
                            .setImprename(optDecodedString(item, "imprename"));
                    recordItem.setStime(optDecodedString(item, "addtime"));
                    // The role is numeric and defaults to 0 when absent.
                    recordItem.setRole(getIntOrZero(item, "role"));
                    recordItem.setNum(optDecodedString(item, "num"));
                    items.add(recordItem);
                }
            }
        }
        return items;
    }

    /**
     * 获取副表计划列表
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<CallPlan> parseChatSetList(String JSON)
            throws JSONException {

        // Null unless success is 1; rows without an "id" (absent or JSON null) are skipped.
        List<CallPlan> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<CallPlan>();
                JSONArray allPlans = jsonObject.getJSONArray("data");
                JSONObject item = null;
                CallPlan chatSet = null;
                for (int i = 0; i < allPlans.length(); i++) {
                    item = (JSONObject) allPlans.opt(i);
                    if (!item.isNull("id")) {
                        chatSet = new CallPlan();
                        // The plan id, begin, end and tt stay text; only the weekday wd is
                        // numeric.
                        chatSet.setId(optDecodedString(item, "id"));
                        chatSet.setBegin(optDecodedString(item, "begin"));
                        chatSet.setEnd(optDecodedString(item, "end"));
                        chatSet.setTt(optDecodedString(item, "tt"));
                        // A missing weekday becomes 0.
                        chatSet.setWd(getIntOrZero(item, "wd"));
                        items.add(chatSet);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 获取所有省份
     */
    public static List<CityInfo> parseProvince(String JSON)
            throws JSONException {

        // Null unless success is 1; each element of "data" becomes a CityInfo holding a province.
        List<CityInfo> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<CityInfo>();
                JSONArray allProvinces = jsonObject.getJSONArray("data");
                JSONObject item = null;
                CityInfo city = null;
                for (int i = 0; i < allProvinces.length(); i++) {
                    city = new CityInfo();

                    // getJSONObject throws on a non-object element.
                    item = allProvinces.getJSONObject(i);
                    // The numeric Id is turned into text, so 11 becomes "11" and a missing Id
                    // becomes "0".
                    String id = String.valueOf(getIntOrZero(item, "Id"));
                    // The province name is read from "ProvinceName".
                    String city_name = optDecodedString(item, "ProvinceName");
                    city.setId(id);
                    city.setCity_name(city_name);
                    items.add(city);
                }
            }
        }
        return items;
    }

    /**
     * 获取所有市
     */
    public static List<CityInfo> parseCity(String JSON)
            throws JSONException {

        // Like parseProvince but for cities: the name comes from "DisplayName" and the parent id
        // is kept as well.
        List<CityInfo> items = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<CityInfo>();
                JSONArray allCities = jsonObject.getJSONArray("data");
                JSONObject item = null;
                CityInfo city = null;
                for (int i = 0; i < allCities.length(); i++) {
                    city = new CityInfo();

                    item = allCities.getJSONObject(i);
                    String id = String.valueOf(getIntOrZero(item, "Id"));
                    String city_name = optDecodedString(item, "DisplayName");
                    // The parent id goes through getString, so a numeric ParentId of 11 is stored
                    // as "11"; a missing one stays null.
                    String parentId = optDecodedString(item, "ParentId");
                    city.setId(id);
                    city.setCity_name(city_name);
                    city.setParentId(parentId);
                    items.add(city);
                }
            }
        }
        return items;
    }

    /**
     * 解析 GETMETER PHOTOS 数据
     *
     * @param json
     * @return
     * @throws JSONException
     */
    public static List<Photo> parseMeterPhotosListJson(String json)
            throws JSONException {

        // Null for empty input or failure. A successful response always yields a list, which stays
        // empty when "data" is absent or JSON null.
        List<Photo> entities = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            if (root.optInt("success") == 1) {
                entities = new ArrayList<Photo>();
                // This guard makes a missing "data" give an empty list instead of the
                // JSONException that getJSONArray would throw.
                if (!root.isNull("data")) {
                    JSONArray items = root.getJSONArray("data");
                    Photo photo = null;
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = (JSONObject) items.opt(i);
                        // Entries without an image (absent or JSON null "img") are skipped.
                        if (!item.isNull("img")) {
                            photo = new Photo();
                            photo.setId(getIntOrZero(item, "id"));
                            photo.setAlbum(getIntOrZero(item, "album"));
                            photo.setName(optDecodedString(item, "name"));
                            photo.setImg(optDecodedString(item, "img"));
                            photo.setSimg(optDecodedString(item, "simg"));
                            entities.add(photo);
                        }
                    }
                }
            }
        }

        return entities;
    }

    /**
     * 解析 GETMETER 数据
     *
     * @param json
     * @return
     * @throws JSONException
     */
    public static UserSummary parseDetailUserJson(String json)
            throws JSONException {

        // Builds a single UserSummary from top-level fields rather than from a "data" array. Each
        // nested block (service time, photos, voice tags, gifts, voice show) is parsed in its own
        // try block, so a malformed block leaves only that property unset and the rest of the
        // summary still fills.
        UserSummary entity = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            if (root.optInt("success") == 1) {
                entity = new UserSummary();
                entity.setNum(optDecodedString(root, "num"));
                entity.setNick(optDecodedString(root, "nick"));
                entity.setImg(optDecodedString(root, "img"));
                entity.setAddr(optDecodedString(root, "addr"));
                entity.setAge(optDecodedString(root, "age"));
                entity.setMobile(optDecodedString(root, "mobile"));
                entity.setIsmobile(optDecodedString(root, "ismobile"));
                entity.setSex(optDecodedString(root, "sex"));
                entity.setRole(optDecodedString(root, "role"));
                entity.setService(optDecodedString(root, "service"));
                entity.setChattopics(optDecodedString(root, "chattopics"));
                entity.setPraise(optDecodedString(root, "praise"));
                entity.setCalltotal(optDecodedString(root, "calltotal"));
                entity.setMoney(optDecodedString(root, "money"));
                // Any failure inside the service-time block is swallowed, leaving servicetime
                // unset while parsing continues.
                try {
                    if (!root.isNull("servicetime")) {
                        JSONObject chatTime = root.getJSONObject("servicetime");
                        ArrayList<String> callTime = new ArrayList<String>();
                        // The list always holds two entries, start then end, and a blank side
                        // becomes "00:00". For example, {"starttime":"09:00"} gives ["09:00",
                        // "00:00"].
                        if (!TextUtils.isEmpty(optDecodedString(chatTime,
                                "starttime"))) {
                            callTime.add(optDecodedString(chatTime, "starttime"));
                        } else {
                            callTime.add("00:00");
                        }
                        if (!TextUtils.isEmpty(optDecodedString(chatTime,
                                "endtime"))) {
                            callTime.add(optDecodedString(chatTime, "endtime"));
                        } else {
                            callTime.add("00:00");
                        }
                        entity.setServicetime(callTime);
                    }
                } catch (Exception e) {

                }

                entity.setTalltype(optDecodedString(root, "talltype"));
                entity.setIsvip(optDecodedString(root, "isvip"));
                entity.setPhotoCount(optDecodedString(root, "photocount"));
                try {
                    // Reads photo URLs img1 to img4 in that order, skipping blanks. If only img1
                    // and img3 are present, the list is [img1, img3], so positions do not match
                    // the key numbers.
                    if (!root.isNull("stphotos")) {
                        JSONObject photos = root.getJSONObject("stphotos");
                        ArrayList<String> photoUrl = new ArrayList<String>();
                        if (!TextUtils.isEmpty(optDecodedString(photos, "img1"))) {
                            photoUrl.add(optDecodedString(photos, "img1"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(photos, "img2"))) {
                            photoUrl.add(optDecodedString(photos, "img2"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(photos, "img3"))) {
                            photoUrl.add(optDecodedString(photos, "img3"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(photos, "img4"))) {
                            photoUrl.add(optDecodedString(photos, "img4"));
                        }
                        entity.setStphotos(photoUrl);
                    }
                } catch (Exception e) {

                }

                entity.setCstate(optDecodedString(root, "cstate "));
                entity.setScount(optDecodedString(root, "scount"));
                entity.setFcount(optDecodedString(root, "fcount"));
                entity.setBcount(optDecodedString(root, "bcount"));
                // A failure anywhere in the voice-tag block discards the whole voice-tag list, not
                // just the failing tag.
                try {
                    if (!root.isNull("voicetag")) {
                        JSONObject voicetag = root.getJSONObject("voicetag");
                        // The outer list holds one inner list per present tag, voicetag1 to
                        // voicetag8 in order, with missing tags skipped.
                        ArrayList<ArrayList<String>> voiceTags = new ArrayList<ArrayList<String>>();
                        // optDecodedString gives the nested object's text form, so this only tests
                        // that voicetag1 exists and is non-empty. getJSONObject then needs it to
                        // be an object, or the block's catch fires.
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag1"))) {
                            JSONObject voicetag1 = voicetag
                                    .getJSONObject("voicetag1");
                            // Each inner list holds name then count, each only when non-empty.
                            // {"name":"warm","count":"3"} gives ["warm","3"], but a tag with no
                            // name gives ["3"], so index 0 is not always the name.
                            ArrayList<String> voicetag1Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag1,
                                    "name"))) {
                                voicetag1Info.add(optDecodedString(voicetag1,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag1,
                                    "count"))) {
                                voicetag1Info.add(optDecodedString(voicetag1,
                                        "count"));
                            }
                            voiceTags.add(voicetag1Info);
                        }
                        // The same presence check and name-then-count extraction are repeated for
                        // voicetag2 through voicetag8.
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag2"))) {
                            JSONObject voicetag2 = voicetag
                                    .getJSONObject("voicetag2");
                            ArrayList<String> voicetag2Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag2,
                                    "name"))) {
                                voicetag2Info.add(optDecodedString(voicetag2,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag2,
                                    "count"))) {
                                voicetag2Info.add(optDecodedString(voicetag2,
                                        "count"));
                            }
                            voiceTags.add(voicetag2Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag3"))) {
                            JSONObject voicetag3 = voicetag
                                    .getJSONObject("voicetag3");
                            ArrayList<String> voicetag3Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag3,
                                    "name"))) {
                                voicetag3Info.add(optDecodedString(voicetag3,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag3,
                                    "count"))) {
                                voicetag3Info.add(optDecodedString(voicetag3,
                                        "count"));
                            }
                            voiceTags.add(voicetag3Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag4"))) {
                            JSONObject voicetag4 = voicetag
                                    .getJSONObject("voicetag4");
                            ArrayList<String> voicetag4Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag4,
                                    "name"))) {
                                voicetag4Info.add(optDecodedString(voicetag4,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag4,
                                    "count"))) {
                                voicetag4Info.add(optDecodedString(voicetag4,
                                        "count"));
                            }
                            voiceTags.add(voicetag4Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag5"))) {
                            JSONObject voicetag5 = voicetag
                                    .getJSONObject("voicetag5");
                            ArrayList<String> voicetag5Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag5,
                                    "name"))) {
                                voicetag5Info.add(optDecodedString(voicetag5,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag5,
                                    "count"))) {
                                voicetag5Info.add(optDecodedString(voicetag5,
                                        "count"));
                            }
                            voiceTags.add(voicetag5Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag6"))) {
                            JSONObject voicetag6 = voicetag
                                    .getJSONObject("voicetag6");
                            ArrayList<String> voicetag6Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag6,
                                    "name"))) {
                                voicetag6Info.add(optDecodedString(voicetag6,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag6,
                                    "count"))) {
                                voicetag6Info.add(optDecodedString(voicetag6,
                                        "count"));
                            }
                            voiceTags.add(voicetag6Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag7"))) {
                            JSONObject voicetag7 = voicetag
                                    .getJSONObject("voicetag7");
                            ArrayList<String> voicetag7Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag7,
                                    "name"))) {
                                voicetag7Info.add(optDecodedString(voicetag7,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag7,
                                    "count"))) {
                                voicetag7Info.add(optDecodedString(voicetag7,
                                        "count"));
                            }
                            voiceTags.add(voicetag7Info);
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voicetag,
                                "voicetag8"))) {
                            JSONObject voicetag8 = voicetag
                                    .getJSONObject("voicetag8");
                            ArrayList<String> voicetag8Info = new ArrayList<String>();
                            if (!TextUtils.isEmpty(optDecodedString(voicetag8,
                                    "name"))) {
                                voicetag8Info.add(optDecodedString(voicetag8,
                                        "name"));
                            }
                            if (!TextUtils.isEmpty(optDecodedString(voicetag8,
                                    "count"))) {
                                voicetag8Info.add(optDecodedString(voicetag8,
                                        "count"));
                            }
                            voiceTags.add(voicetag8Info);
                        }
                        // The voice-tag list is set even when empty, as long as a "voicetag"
                        // object was present.
                        entity.setVoicetag(voiceTags);
                    }
                } catch (Exception e) {

                }

                // Gift images gift1 to gift4 are collected in order, skipping blanks; a failure
                // here leaves giftlist unset.
                try {
                    if (!root.isNull("giftlist")) {
                        JSONObject giftlist = root.getJSONObject("giftlist");
                        ArrayList<String> gifts = new ArrayList<String>();
                        if (!TextUtils.isEmpty(optDecodedString(giftlist,
                                "gift1"))) {
                            gifts.add(optDecodedString(giftlist, "gift1"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(giftlist,
                                "gift2"))) {
                            gifts.add(optDecodedString(giftlist, "gift2"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(giftlist,
                                "gift3"))) {
                            gifts.add(optDecodedString(giftlist, "gift3"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(giftlist,
                                "gift4"))) {
                            gifts.add(optDecodedString(giftlist, "gift4"));
                        }
                        entity.setGiftlist(gifts);
                    }
                } catch (Exception e) {

                }
                // The gift count is a separate top-level field and is not derived from the size of
                // the gift list.
                entity.setGiftcount(optDecodedString(root, "giftcount"));
                // Voice-show entries voiceface1 to voiceface3 are collected the same way; any
                // failure leaves voiceshow unset.
                try {
                    if (!root.isNull("voiceshow")) {
                        JSONObject voiceshow = root.getJSONObject("voiceshow");
                        ArrayList<String> voiceface = new ArrayList<String>();
                        if (!TextUtils.isEmpty(optDecodedString(voiceshow,
                                "voiceface1"))) {
                            voiceface
                                    .add(optDecodedString(voiceshow, "voiceface1"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voiceshow,
                                "voiceface2"))) {
                            voiceface
                                    .add(optDecodedString(voiceshow, "voiceface2"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(voiceshow,
                                "voiceface3"))) {
                            voiceface
                                    .add(optDecodedString(voiceshow, "voiceface3"));
                        }
                        entity.setVoiceshow(voiceface);
                    }
                } catch (Exception e) {

                }
                entity.setVoicecount(optDecodedString(root, "voicecount"));
                // Score is the last field read; when success is not 1 the method returns null and
                // none of these fields are read.
                entity.setScore(optDecodedString(root, "score"));
            }
        }
        return entity;
    }

    /**
     * 解析 detailuser 的Json字符串
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static PersonDetail parseDetailUserData(String JSON)
            throws JSONException {
        // Any non-null input yields a PersonDetail. On success it is fully filled; on failure only
        // "event" is set, so callers must inspect the fields to tell the outcomes apart. Empty
        // text is not guarded and throws JSONException.
        PersonDetail data = null;
        if (JSON != null) {
            JSONObject jsonObject = new JSONObject(JSON);
            // Created before the success check so that the failure branch can still return the
            // server's event message.
            data = new PersonDetail();
            if (jsonObject.optInt("success") == 1) {
                data.setEvent(optDecodedString(jsonObject, "event"));
                data.setRole(optDecodedString(jsonObject, "role"));
                data.setImg(optDecodedString(jsonObject, "img"));
                data.setNick(optDecodedString(jsonObject, "nick"));
                data.setSex(optDecodedString(jsonObject, "sex"));
                data.setCrange(optDecodedString(jsonObject, "crange"));
                data.setNum(optDecodedString(jsonObject, "num"));
                data.setAge(optDecodedString(jsonObject, "age"));
                // A missing or empty address becomes "" rather than null, unlike the other string
                // fields here.
                data.setAddr(!TextUtils.isEmpty(optDecodedString(jsonObject, "addr")) ? optDecodedString(
                        jsonObject, "addr") : "");
                data.setFee(optDecodedString(jsonObject, "fee"));
                data.setTag(optDecodedString(jsonObject, "tag"));
                data.setPraise(optDecodedString(jsonObject, "praise"));
                // pcount, mcount, talltype, curminutes and showmoney are numeric and default to 0;
                // the other fields stay text.
                data.setPcount(getIntOrZero(jsonObject, "pcount"));
                data.setMcount(getIntOrZero(jsonObject, "mcount"));
                data.setHobby(optDecodedString(jsonObject, "hobby"));
                data.setTalltype(getIntOrZero(jsonObject, "talltype"));
                data.setImpressions(optDecodedString(jsonObject, "impressions"));
                // Photos img1 to img4 are collected in order with blanks skipped; any failure
                // leaves stphotos unset without stopping the parse.
                try {
                    if (!jsonObject.isNull("stphotos")) {
                        JSONObject stphotos = jsonObject
                                .getJSONObject("stphotos");
                        ArrayList<String> photoUrl = new ArrayList<String>();
                        if (!TextUtils.isEmpty(optDecodedString(stphotos,
                                "img1"))) {
                            photoUrl.add(optDecodedString(stphotos, "img1"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stphotos,
                                "img2"))) {
                            photoUrl.add(optDecodedString(stphotos, "img2"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stphotos,
                                "img3"))) {
                            photoUrl.add(optDecodedString(stphotos, "img3"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stphotos,
                                "img4"))) {
                            photoUrl.add(optDecodedString(stphotos, "img4"));
                        }
                        data.setStphotos(photoUrl);
                    }
                } catch (Exception e) {

                }

                data.setPgift(optDecodedString(jsonObject, "pgift"));
                data.setLevel(optDecodedString(jsonObject, "level"));
                data.setCallhour(optDecodedString(jsonObject, "callhour"));
                data.setRelation(optDecodedString(jsonObject, "relation"));
                data.setBlack(optDecodedString(jsonObject, "black"));
                data.setCallstatus(optDecodedString(jsonObject, "callstatus"));
                data.setPlatform(optDecodedString(jsonObject, "platform"));
                data.setShowcalllist(optDecodedString(jsonObject,
                        "showcalllist"));
                // Gifts gift1 to gift4 from "stgifts" are collected the same way; a failure leaves
                // stgifts unset.
                try {
                    if (!jsonObject.isNull("stgifts")) {
                        JSONObject stgifts = jsonObject
                                .getJSONObject("stgifts");
                        ArrayList<String> gifts = new ArrayList<String>();
                        if (!TextUtils.isEmpty(optDecodedString(stgifts,
                                "gift1"))) {
                            gifts.add(optDecodedString(stgifts, "gift1"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stgifts,
                                "gift2"))) {
                            gifts.add(optDecodedString(stgifts, "gift2"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stgifts,
                                "gift3"))) {
                            gifts.add(optDecodedString(stgifts, "gift3"));
                        }
                        if (!TextUtils.isEmpty(optDecodedString(stgifts,
                                "gift4"))) {
                            gifts.add(optDecodedString(stgifts, "gift4"));
                        }
                        data.setStgifts(gifts);
                    }
                } catch (Exception e) {

                }

                data.setMusicname(optDecodedString(jsonObject, "musicname"));
                data.setMusicface(optDecodedString(jsonObject, "musicface"));
                data.setMusicpath(optDecodedString(jsonObject, "musicpath"));
                data.setChattopics(optDecodedString(jsonObject, "chattopics"));
                data.setIsvip(optDecodedString(jsonObject, "isvip"));
                data.setCurminutes(getIntOrZero(jsonObject, "curminutes"));
                data.setShowmoney(getIntOrZero(jsonObject, "showmoney"));
                data.setIslock(optDecodedString(jsonObject, "islock"));
                // The web money value is read from the lowercase key "webmoney".
                data.setWebMoney(optDecodedString(jsonObject, "webmoney"));
            } else {
                // On failure only the event text is kept, which may be null if the server sent
                // none.
                data.setEvent(optDecodedString(jsonObject, "event"));
            }
        }
        return data;
    }

    /**
     * 解析 赠送礼物 的返回结果
     *
     * @param JSON
     * @return
     * @throws JSONException
     */

    public static BaseResponse parseSendGiftJson(String JSON)
            throws JSONException {
        // Returns a response for any non-empty input, whatever the success flag says, so callers
        // must check getSuccess themselves. Null is returned only for null or empty text.
        BaseResponse response = null;
        if (!TextUtils.isEmpty(JSON)) {
            response = new BaseResponse();
            JSONObject jsonObject = new JSONObject(JSON);
            // success becomes 0 when missing, and event stays null when missing.
            response.setSuccess(getIntOrZero(jsonObject, "success"));
            response.setEvent(optDecodedString(jsonObject, "event"));
        }
        return response;
    }

    /**
     * 解析礼物记录列表
     *
     * @param json
     * @return
     * @throws JSONException
     */

    public static List<GiftRecord> parseGiftInfoJson(String json)
            throws JSONException {
        // Null for empty input or failure; otherwise one GiftRecord per element of "data".
        List<GiftRecord> giftInfo = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            // Here success is compared as text, not through optInt. A numeric 1 becomes "1"
            // through getString and passes, while a value of 1.0 would read as "1.0" and fail.
            String sucess = optDecodedString(root, "success");
            if (sucess.equals("1")) {
                giftInfo = new ArrayList<GiftRecord>();
                JSONArray items = root.getJSONArray("data");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = (JSONObject) items.opt(i);
                    GiftRecord giftRecord = new GiftRecord();
                    giftRecord.setGiftId(optDecodedString(item, "giftId"));
                    giftRecord.setImg(optDecodedString(item, "img"));
                    giftRecord.setNick(optDecodedString(item, "nick"));
                    giftRecord.setGiftname(optDecodedString(item, "giftname"));
                    giftRecord.setGifttime(optDecodedString(item, "gifttime"));
                    giftRecord.setGiftdesc(optDecodedString(item, "giftdesc"));
                    // The record's num is filled from "meterno"; the role is numeric and defaults
                    // to 0.
                    giftRecord.setNum(optDecodedString(item, "meterno"));
                    giftRecord.setRole(getIntOrZero(item, "role"));
                    giftRecord.setGiftimg(optDecodedString(item, "giftimg"));
                    giftInfo.add(giftRecord);
                }
            }
        }
        return giftInfo;
    }

    /**
     * Reads one gift's details from top-level fields, returning null for empty input or when
     * success is not 1.
     */
    public static GiftRecord parseGiftDetailJson(String json)
            throws JSONException {
        GiftRecord giftRecord = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            if (root.optInt("success") == 1) {
                giftRecord = new GiftRecord();
                // The nick comes from "nickname", the description from "desc", the name from
                // "name" and the time from "sendtime".
                giftRecord.setNick(optDecodedString(root, "nickname"));
                giftRecord.setImg(optDecodedString(root, "img"));
                giftRecord.setGiftdesc(optDecodedString(root, "desc"));
                giftRecord.setGiftname(optDecodedString(root, "name"));
                giftRecord.setPrice(optDecodedString(root, "price"));
                giftRecord.setGifttime(optDecodedString(root, "sendtime"));
            }
        }
        return giftRecord;
    }

    /**
     * Like parseGiftInfoJson, success is compared as the text "1". Rows without an "id" are
     * skipped, and each kept record carries only id, img, name and price.
     */
    public static List<GiftRecord> parseSendGiftListJson(String json)
            throws JSONException {
        List<GiftRecord> giftInfo = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject root = new JSONObject(json);
            String sucess = optDecodedString(root, "success");
            if (sucess.equals("1")) {
                giftInfo = new ArrayList<GiftRecord>();
                JSONArray items = root.getJSONArray("data");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = (JSONObject) items.opt(i);
                    if (!item.isNull("id")) {
                        GiftRecord giftRecord = new GiftRecord();
                        giftRecord.setGiftId(optDecodedString(item, "id"));
                        giftRecord.setImg(optDecodedString(item, "img"));
                        giftRecord.setGiftname(optDecodedString(item, "name"));
                        giftRecord.setPrice(optDecodedString(item, "price"));
                        giftInfo.add(giftRecord);
                    }
                }
            }

        }
        return giftInfo;
    }

    /**
     * 解析礼物收发数量
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static List<Integer> parseGiftNumberJson(String JSON) throws JSONException {

        // Returns two counts in fixed order, received then sent: {"success":1,"giftInCount":3}
        // gives [3, 0]. Null is returned for empty input or failure.
        List<Integer> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<Integer>();
                items.add(getIntOrZero(jsonObject, "giftInCount"));
                items.add(getIntOrZero(jsonObject, "giftOutCount"));
            }
        }
        return items;
    }

    /**
     * 解析金额明细列表
     *
     * @param JSON
     * @return
     */
    public static List<MoneyRecord> parseMoneyDetailListJson(String JSON)
            throws JSONException {
        // Null for empty input or failure; rows without a "time" value are skipped, and each kept
        // row keeps detail, time, type and last as text.
        List<MoneyRecord> items = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                items = new ArrayList<MoneyRecord>();
                JSONArray allRecords = jsonObject.getJSONArray("data");
                JSONObject item = null;
                MoneyRecord priceInfo = null;
                for (int i = 0; i < allRecords.length(); i++) {
                    item = (JSONObject) allRecords.opt(i);
                    if (!item.isNull("time")) {
                        priceInfo = new MoneyRecord();
                        priceInfo.setDetail(optDecodedString(item, "detail"));
                        priceInfo.setTime(optDecodedString(item, "time"));
                        priceInfo.setType(optDecodedString(item, "type"));
                        priceInfo.setLast(optDecodedString(item, "last"));

                        items.add(priceInfo);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 解析 副表计划查询
     *
     * @param JSON
     * @return
     * @throws JSONException
     */
    public static CallPlan parseMeterChatSetJson(String JSON)
            throws JSONException {
        // Builds one CallPlan from the top-level tel, calltype and crange fields, then groups the
        // "data" rows by weekday into TimeSlot entries. Rows sharing a wd are merged into one
        // slot. Null is returned for empty input or failure.
        CallPlan chartSet = null;
        if (!TextUtils.isEmpty(JSON)) {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(JSON);
            if (jsonObject.optInt("success") == 1) {
                chartSet = new CallPlan();
                chartSet.setTel(optDecodedString(jsonObject, "tel"));
                chartSet.setCallType(optDecodedString(jsonObject, "calltype"));
                chartSet.setCrange(optDecodedString(jsonObject, "crange"));
                // getJSONArray throws if "data" is missing, even after a successful flag.
                JSONArray items = jsonObject.getJSONArray("data");
                JSONObject item = null;

                TimeSlot callTime = null;
                // Accumulates the weekday numbers already turned into slots as concatenated
                // digits; after days 1 and 3 it holds "13".
                String wdlist = "";
                String id = null;
                String begin = null;
                String end = null;
                String tt = null;
                for (int i = 0; i < items.length(); i++) {
                    item = (JSONObject) items.opt(i);
                    // Rows without a "begin" (absent or JSON null) are ignored.
                    if (!item.isNull("begin")) {
                        // A new TimeSlot is made for every row but is only added in the
                        // new-weekday branch.
                        callTime = new TimeSlot();
                        // 同一天的时段合并到已有的条目
                        if (wdlist.contains(""
                                + getIntOrZero(item, "wd"))) {
                            // For a weekday already seen, the row's range is added as id mapped to
                            // "begin-end" into the existing slot for that weekday, and the row's
                            // tt is not read. Rows {wd 1, id 5, 08:00-10:00}, {wd 1, id 6,
                            // 14:00-16:00} and {wd 3, id 7} give two slots, the first mapping 5 to
                            // "08:00-10:00" and 6 to "14:00-16:00".
                            for (int j = 0; j < chartSet.getCalltimesList()
                                    .size(); j++) {
                                if (chartSet.getCalltimesList().get(j).getWd() == getIntOrZero(
                                        item, "wd")) {
                                    id = optDecodedString(item, "id");
                                    begin = optDecodedString(item, "begin");
                                    end = optDecodedString(item, "end");
                                    chartSet.getCalltimesList().get(j)
                                            .getTimeMap()
                                            .put(id, begin + "-" + end);
                                }
                            }
                        } else {
                            // The first row for a weekday creates the slot and sets its tt and wd
                            // from that row.
                            id = optDecodedString(item, "id");
                            begin = optDecodedString(item, "begin");
                            end = optDecodedString(item, "end");
                            callTime.getTimeMap().put(id, begin + "-" + end);
                            tt = optDecodedString(item, "tt");
                            callTime.setTt(tt);
                            callTime.setWd(getIntOrZero(item, "wd"));
                            chartSet.getCalltimesList().add(callTime);
                            // Records this weekday so that later rows with the same wd take the
                            // merge branch.
                            wdlist += getIntOrZero(item, "wd");
                        }

                    }
                }

            }
        }
        return chartSet;

    }

    /**
     * Any non-empty input yields a list. On success it holds one message per element of "data"; on
     * failure it holds a single message carrying only the server's event text, so callers must
     * check for that case. Null is returned only for empty input.
     */
    public static List<SystemMessage> parseSystemMessage(String json)
            throws JSONException {
        List<SystemMessage> datas = null;
        if (!TextUtils.isEmpty(json)) {
            datas = new ArrayList<SystemMessage>();
            JSONObject jobj = new JSONObject(json);
            if (jobj.optInt("success") == 1) {
                JSONArray arrays = jobj.getJSONArray("data");
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject item = (JSONObject) arrays.opt(i);
                    SystemMessage data = new SystemMessage();
                    // Id, isRead and type are numeric and default to 0; addTime and Content stay
                    // text.
                    data.setId(getIntOrZero(item, "Id"));
                    data.setAddTime(optDecodedString(item, "addTime"));
                    data.setContent(optDecodedString(item, "Content"));
                    data.setIsRead(getIntOrZero(item, "isRead"));
                    data.setType(getIntOrZero(item, "type"));
                    datas.add(data);
                }
            } else {
                // This placeholder message has no id or content, only the event text, which is
                // null if the server sent none.
                SystemMessage data = new SystemMessage();
                data.setEvent(optDecodedString(jobj, "event"));
                datas.add(data);
            }
        }
        return datas;
    }

    /**
     * 解析 好友黑名单列表
     *
     * @param json
     * @return
     * @throws JSONException
     */
    public static List<UserProfile> parseFriendBadListJson(String json)
            throws JSONException {
        // Null unless success is 1; rows without a "num" are skipped, and each kept entry fills
        // only num, nick, img, age, addr, role and state.
        List<UserProfile> datas = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject jobj = new JSONObject(json);
            if (jobj.optInt("success") == 1) {
                datas = new ArrayList<UserProfile>();
                JSONArray arrays = jobj.getJSONArray("data");
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject item = (JSONObject) arrays.opt(i);
                    if (!item.isNull("num")) {
                        UserProfile data = new UserProfile();
                        data.setNum(optDecodedString(item, "num"));
                        data.setNick(optDecodedString(item, "nick"));
                        data.setImg(optDecodedString(item, "img"));
                        data.setAge(optDecodedString(item, "age"));
                        data.setAddr(optDecodedString(item, "addr"));
                        data.setRole(getIntOrZero(item, "role"));
                        data.setState(getIntOrZero(item, "state"));
                        datas.add(data);
                    }
                }
            }
        }
        return datas;
    }

    /**
     * 解析消息详情
     *
     * @param json
     * @return
     * @throws JSONException
     */

    public static SystemMessage parseMessageInfo(String json)
            throws JSONException {
        // The object is created up front but replaced with null both for null input and for a
        // failed response, so a non-null result always means success. Empty text is not guarded
        // and throws JSONException.
        SystemMessage data = new SystemMessage();
        if (json != null) {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("success") == 1) {
                data.setName(optDecodedString(jsonObject, "name"));
                // The time comes from "time" and the text from lowercase "content"; the type
                // defaults to 0.
                data.setAddTime(optDecodedString(jsonObject, "time"));
                data.setContent(optDecodedString(jsonObject, "content"));
                data.setType(getIntOrZero(jsonObject, "type"));
            } else {
                data = null;
            }
        } else {
            data = null;
        }
        return data;
    }

}
