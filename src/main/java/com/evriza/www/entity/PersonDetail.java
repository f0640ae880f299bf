/*
 * Mutable response object for one person's detail data, extending BaseResponse with thirty string
 * fields, five int fields and three string lists. Each value has its own unchecked getter and
 * setter, and nothing links one field to another. Most accessor names use a lowercased spelling
 * such as getCallhour for callHour or getIslock for isLock, while getWebMoney keeps camel case, so
 * the accessor names, not the field names, are the ones to search for.
 */
package com.evriza.www.entity;

import java.util.ArrayList;
import java.util.List;

public final class PersonDetail extends BaseResponse {
    /**
     * Flags such as isLock, isVip, black and callStatus, and values such as level and fee, are
     * strings, so callers compare or parse text; each is null until its setter runs.
     */
    private String addr,age,cRange/*聊天范围*/ ,callHour ,
            chatTopics/*聊天话题*/, flowerCount/*收花数*/, hobby/*爱好*/, img, isLock/*资料是否锁定*/,
            isVip, nick, num, platCallNumber, pGift, praise, relation,
            role, sex, showCallList, tag, musicFace/*背景音乐的封面*/, platform, musicName, fee,
            musicPath/*背景音乐的地址*/,impressions/*印象*/, level, webMoney, callStatus, black;
    /**
     * These five are the only int fields; each defaults to 0 when never set, so an unset value
     * reads the same as a real 0.
     */
    private int talltype, curMinutes, mcount, pcount, showMoney;
    /**
     * Each list starts as an empty ArrayList, so a fresh object returns an empty list rather than
     * null; passing null to the matching setter replaces it, and the getter then returns null.
     */
    private List<String> voiceInfo = new ArrayList<>();
    private List<String> stGifts = new ArrayList<>();
    private List<String> stPhotos = new ArrayList<>();

    public final String getAddr() {
        return addr;
    }

    public final String getAge() {
        return age;
    }

    public final String getBlack() {
        return black;
    }

    public final String getCallhour() {
        return callHour;
    }

    public final String getCallstatus() {
        return callStatus;
    }

    public final String getChattopics() {
        return chatTopics;
    }

    public final String getCrange() {
        return cRange;
    }

    public final int getCurminutes() {
        return curMinutes;
    }

    public final String getFee() {
        return fee;
    }

    public final String getFlowercount() {
        return flowerCount;
    }

    public final String getHobby() {
        return hobby;
    }

    public final String getImg() {
        return img;
    }

    public final String getImpressions() {
        return impressions;
    }

    public final String getIslock() {
        return isLock;
    }

    public final String getIsvip() {
        return isVip;
    }

    public final String getLevel() {
        return level;
    }

    public final int getMcount() {
        return mcount;
    }

    public final String getMusicface() {
        return musicFace;
    }

    public final String getMusicname() {
        return musicName;
    }

    public final String getMusicpath() {
        return musicPath;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    public final int getPcount() {
        return pcount;
    }

    public final String getPgift() {
        return pGift;
    }

    public final String getPlatcallnumber() {
        return platCallNumber;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getPraise() {
        return praise;
    }

    public final String getRelation() {
        return relation;
    }

    public final String getRole() {
        return role;
    }

    public final String getSex() {
        return sex;
    }

    public final String getShowcalllist() {
        return showCallList;
    }

    public final int getShowmoney() {
        return showMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object's
     * list; getStphotos and getVoiceinfo behave the same way.
     */
    public final List<String> getStgifts() {
        return stGifts;
    }

    public final List<String> getStphotos() {
        return stPhotos;
    }

    public final String getTag() {
        return tag;
    }

    public final int getTalltype() {
        return talltype;
    }

    public final List<String> getVoiceinfo() {
        return voiceInfo;
    }

    /**
     * Unlike most accessors here, keeps the camel-case spelling of its field.
     */
    public final String getWebMoney() {
        return webMoney;
    }

    public final void setAddr(String addr) {
        this.addr = addr;
    }

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setBlack(String black) {
        this.black = black;
    }

    public final void setCallhour(String callhour) {
        this.callHour = callhour;
    }

    /**
     * callStatus is text, unlike the int fields, so a status check compares strings.
     */
    public final void setCallstatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public final void setChattopics(String chattopics) {
        this.chatTopics = chattopics;
    }

    public final void setCrange(String crange) {
        this.cRange = crange;
    }

    /**
     * Stores the int as given; no range is checked, so negative minutes are accepted.
     */
    public final void setCurminutes(int curminutes) {
        this.curMinutes = curminutes;
    }

    public final void setFee(String fee) {
        this.fee = fee;
    }

    public final void setFlowercount(String flowerCount) {
        this.flowerCount = flowerCount;
    }

    public final void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setImpressions(String impressions) {
        this.impressions = impressions;
    }

    /**
     * Stores the lock flag as text; nothing here interprets or enforces it.
     */
    public final void setIslock(String islock) {
        this.isLock = islock;
    }

    public final void setIsvip(String isvip) {
        this.isVip = isvip;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public final void setMusicface(String musicFace) {
        this.musicFace = musicFace;
    }

    public final void setMusicname(String musicname) {
        this.musicName = musicname;
    }

    public final void setMusicpath(String musicPath) {
        this.musicPath = musicPath;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setPcount(int pcount) {
        this.pcount = pcount;
    }

    public final void setPgift(String pgift) {
        this.pGift = pgift;
    }

    public final void setPlatcallnumber(String platCallNumber) {
        this.platCallNumber = platCallNumber;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setPraise(String praise) {
        this.praise = praise;
    }

    public final void setRelation(String relation) {
        this.relation = relation;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setShowcalllist(String showCallList) {
        this.showCallList = showCallList;
    }

    /**
     * showMoney is an int and webMoney is text; the two are stored independently and nothing here
     * keeps them in step.
     */
    public final void setShowmoney(int showmoney) {
        this.showMoney = showmoney;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getStgifts.
     */
    public final void setStgifts(List<String> stgifts) {
        this.stGifts = stgifts;
    }

    /**
     * Same reference sharing as setStgifts: the passed list becomes this object's list.
     */
    public final void setStphotos(List<String> stphotos) {
        this.stPhotos = stphotos;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTalltype(int talltype) {
        this.talltype = talltype;
    }

    /**
     * Replaces the initial empty list with the given reference; a null argument makes getVoiceinfo
     * return null.
     */
    public final void setVoiceinfo(List<String> voiceinfo) {
        this.voiceInfo = voiceinfo;
    }

    public final void setWebMoney(String webMoney) {
        this.webMoney = webMoney;
    }
}
