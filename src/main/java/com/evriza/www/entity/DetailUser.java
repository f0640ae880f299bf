/*
 * Holds a user's profile, counts and call statistics as an Android Parcelable. writeToParcel
 * flattens all fields into the parcel in one fixed order: strings go through writeString, ints
 * through writeInt and stphotos through writeList. The static CREATOR, built by DetailUserCreator,
 * is what Android calls to rebuild an instance, and that read side must follow the same order and
 * types. The setters only store values, apart from setPgift, which also logs.
 */
package com.evriza.www.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DetailUser implements Parcelable {
    private static final long serialVersionUID = 3044423006588858990L;

    /**
     * No access modifier, so code in this package can read and assign these fields directly
     * without the setters.
     */
    String num;
    String nick;
    String img;//头像图片地址
    String addr;//地址
    String age;//年龄
    String role;
    String sex;
    String platform;
    /**
     * fee, praise, level and chatlong are strings, so any numeric use of them needs parsing.
     */
    String fee, praise, level, chatlong;

    String impressions;
    /**
     * flowercount and fcount start as "0" instead of null, while topic, balance and evaluate on
     * the same line start null.
     */
    String flowercount = "0", fcount = "0", topic, balance, evaluate;
    String crange;//可约时间范围
    String voicetitle;//语音标题
    String callhour;//接听时间
    /**
     * vcount is an int written with writeInt, unlike the string counts such as flowercount.
     */
    int vcount;
    String vInfo;
    int state;
    /**
     * Starts as "0", like bfcount below, so these counts read null only if a setter is given null.
     */
    String syscount = "0";
    String tag;
    String bfcount = "0";
    String money;
    String dout;    //注册时间
    int callstatus; //接听电话状态
    int showcalllist;
    String callminutes; //接听通话分钟
    int callnum;        //接听通话总数
    int calltop;        //通话条数上限
    int callscore;      //接听总计好评
    int userscore;      //购买会员好评
    int voicecount;     //语音通话朵数
    int messagecount;     //消息通话朵数
    int blackcount; //黑名单数量
    String cstate;//电话通话状态
    int relation;//收藏关系
    int pgift;
    int black;
    /**
     * Starts as an empty list, so getStphotos does not return null unless setStphotos is given
     * null.
     */
    List<String> stphotos = new ArrayList<>();

    /**
     * Static accessor for the serialVersionUID constant; it plays no part in the parcel format.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAddr() {
        return addr;
    }

    public String getAge() {
        return age;
    }

    public String getBalance() {
        return balance;
    }

    public String getBfcount() {
        return bfcount;
    }

    public int getBlack() {
        return black;
    }

    public int getBlackcount() {
        return blackcount;
    }

    public String getCallhour() {
        return callhour;
    }

    public String getCallminutes() {
        return callminutes;
    }

    public int getCallnum() {
        return callnum;
    }

    public int getCallscore() {
        return callscore;
    }

    public int getCallstatus() {
        return callstatus;
    }

    public int getCalltop() {
        return calltop;
    }

    public String getChatlong() {
        return chatlong;
    }

    public String getCrange() {
        return crange;
    }

    public String getCstate() {
        return cstate;
    }

    public String getDout() {
        return dout;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getFcount() {
        return fcount;
    }

    public String getFee() {
        return fee;
    }

    public String getFlowercount() {
        return flowercount;
    }

    public String getImg() {
        return img;
    }

    public String getImpressions() {
        return impressions;
    }

    public String getLevel() {
        return level;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public String getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public String getNum() {
        return num;
    }

    public int getPgift() {
        return pgift;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPraise() {
        return praise;
    }

    public int getRelation() {
        return relation;
    }

    public String getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public int getShowcalllist() {
        return showcalllist;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the live list, so changes made through it also change what writeToParcel writes.
     */
    public List<String> getStphotos() {
        return stphotos;
    }

    public String getSyscount() {
        return syscount;
    }

    public String getTag() {
        return tag;
    }

    public String getTopic() {
        return topic;
    }

    public int getUserscore() {
        return userscore;
    }

    public int getVcount() {
        return vcount;
    }

    public int getVoicecount() {
        return voicecount;
    }

    public String getVoicetitle() {
        return voicetitle;
    }

    public String getvInfo() {
        return vInfo;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBfcount(String bfcount) {
        this.bfcount = bfcount;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public void setBlackcount(int blackcount) {
        this.blackcount = blackcount;
    }

    public void setCallhour(String callhour) {
        this.callhour = callhour;
    }

    public void setCallminutes(String callminutes) {
        this.callminutes = callminutes;
    }

    public void setCallnum(int callnum) {
        this.callnum = callnum;
    }

    public void setCallscore(int callscore) {
        this.callscore = callscore;
    }

    public void setCallstatus(int callstatus) {
        this.callstatus = callstatus;
    }

    public void setCalltop(int calltop) {
        this.calltop = calltop;
    }

    public void setChatlong(String chatlong) {
        this.chatlong = chatlong;
    }

    public void setCrange(String crange) {
        this.crange = crange;
    }

    public void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public void setDout(String dout) {
        this.dout = dout;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFlowercount(String flowercount) {
        this.flowercount = flowercount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImpressions(String impressions) {
        this.impressions = impressions;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Unlike the other setters, this one also writes each new value to logcat at info level under
     * the tag "DetailUser".
     */
    public void setPgift(int pgift) {
        this.pgift = pgift;
        Log.i("DetailUser", "pgift=" + pgift);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowcalllist(int showcalllist) {
        this.showcalllist = showcalllist;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the given list itself; if it is null, writeList later writes a null marker instead of
     * a list.
     */
    public void setStphotos(List<String> stphotos) {
        this.stphotos = stphotos;
    }

    public void setSyscount(String syscount) {
        this.syscount = syscount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserscore(int userscore) {
        this.userscore = userscore;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public void setVoicecount(int voicecount) {
        this.voicecount = voicecount;
    }

    public void setVoicetitle(String voicetitle) {
        this.voicetitle = voicetitle;
    }

    public void setvInfo(String vInfo) {
        this.vInfo = vInfo;
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is not consulted; the output depends only on the field values and this
     * write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // This order differs from the declaration order (dout comes right after role, stphotos
        // right after chatlong), so a reader must follow this sequence, not the field list.
        dest.writeString(num);
        dest.writeString(nick);
        dest.writeString(img);
        dest.writeString(addr);
        dest.writeString(age);
        dest.writeString(role);
        dest.writeString(dout);
        dest.writeString(sex);
        dest.writeString(fee);
        dest.writeString(praise);
        dest.writeString(level);
        dest.writeString(chatlong);
        // writeList stores the size and then each element with a type tag, so the reader must read
        // a list at exactly this position.
        dest.writeList(stphotos);
        dest.writeString(impressions);
        dest.writeString(flowercount);
        dest.writeString(fcount);
        dest.writeString(topic);
        dest.writeString(balance);
        dest.writeString(crange);
        dest.writeString(evaluate);
        dest.writeString(voicetitle);
        // Strings and ints are interleaved from here on. Changing one field's type means changing
        // its write and read calls together, or every later value is misread.
        dest.writeInt(vcount);
        dest.writeString(vInfo);
        dest.writeString(syscount);
        dest.writeString(tag);
        dest.writeString(bfcount);
        dest.writeString(callhour);
        dest.writeInt(state);
        dest.writeInt(relation);
        dest.writeInt(pgift);
        dest.writeString(cstate);
        dest.writeInt(black);
        dest.writeInt(voicecount);
        dest.writeInt(messagecount);
        dest.writeInt(blackcount);
        dest.writeString(money);
        dest.writeInt(callstatus);
        dest.writeString(platform);
        dest.writeInt(showcalllist);
        dest.writeString(callminutes);
        dest.writeInt(callnum);
        dest.writeInt(calltop);
        dest.writeInt(callscore);
        // userscore is the last value written. A new field is safest appended after it, with the
        // matching read added at the same point in the creator.
        dest.writeInt(userscore);
    }

    /**
     * Android looks up this public static CREATOR field to unparcel instances, and its reads have
     * to mirror writeToParcel above.
     */
    public static final Creator<DetailUser> CREATOR = new DetailUserCreator();
}
