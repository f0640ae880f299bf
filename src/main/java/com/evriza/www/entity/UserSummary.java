/*
 * Serializable summary of one user: twenty-four string values, four string lists and one list of
 * string lists, each with a plain getter and setter and no logic between them. Every list field
 * starts empty, so a fresh instance returns an empty list, not null, from each list getter until a
 * setter passes null.
 */
package com.evriza.www.entity;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserSummary implements Serializable {
    /**
     * Java serialization checks this id on read, and a stream written by a class with a different
     * value fails with InvalidClassException, so changing it makes older serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 3044423006588858990L;
    /**
     * Counts, money and flags such as ismobile and isvip are all text, so callers parse or compare
     * strings; each field is null until its setter runs.
     */
    private String addr, age, bcount, calltotal, chattopics, cstate,
            fcount, giftcount, img, ismobile, isvip, mobile, money, nick, num, photoCount,
            praise, role, score/*分数*/, scount, service, sex, talltype, voicecount;
    /**
     * Fields use the concrete ArrayList type, which is Serializable, so the lists are written with
     * the object; String elements serialize too.
     */
    private ArrayList<String> giftlist = new ArrayList<>();
    private ArrayList<String> voiceshow = new ArrayList<>();
    /**
     * Each element is itself an ArrayList<String>; the outer list starts empty and holds no inner
     * lists until something adds them.
     */
    private ArrayList<ArrayList<String>> voicetag = new ArrayList<>();
    /**
     * Two list fields share one declaration, each initialised to its own empty list, not a shared
     * one.
     */
    private ArrayList<String> servicetime = new ArrayList<>(), stphotos = new ArrayList<>();

    /**
     * Static accessor that returns the constant serialization id above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public final String getAddr() {
        return addr;
    }

    public final String getAge() {
        return age;
    }

    public final String getBcount() {
        return bcount;
    }

    public final String getCalltotal() {
        return calltotal;
    }

    public final String getChattopics() {
        return chattopics;
    }

    public final String getCstate() {
        return cstate;
    }

    public final String getFcount() {
        return fcount;
    }

    public final String getGiftcount() {
        return giftcount;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this object; the other
     * list getters do the same.
     */
    public final ArrayList<String> getGiftlist() {
        return giftlist;
    }

    public final String getImg() {
        return img;
    }

    public final String getIsmobile() {
        return ismobile;
    }

    public final String getIsvip() {
        return isvip;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getMoney() {
        return money;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    public final String getPhotoCount() {
        return photoCount;
    }

    public final String getPraise() {
        return praise;
    }

    public final String getRole() {
        return role;
    }

    public final String getScore() {
        return score;
    }

    public final String getScount() {
        return scount;
    }

    public final String getService() {
        return service;
    }

    public final ArrayList<String> getServicetime() {
        return servicetime;
    }

    public final String getSex() {
        return sex;
    }

    public final ArrayList<String> getStphotos() {
        return stphotos;
    }

    public final String getTalltype() {
        return talltype;
    }

    public final String getVoicecount() {
        return voicecount;
    }

    public final ArrayList<String> getVoiceshow() {
        return voiceshow;
    }

    public final ArrayList<ArrayList<String>> getVoicetag() {
        return voicetag;
    }

    public final void setAddr(String addr) {
        this.addr = addr;
    }

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setBcount(String bcount) {
        this.bcount = bcount;
    }

    public final void setCalltotal(String calltotal) {
        this.calltotal = calltotal;
    }

    public final void setChattopics(String chattopics) {
        this.chattopics = chattopics;
    }

    public final void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public final void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public final void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }

    /**
     * Keeps the caller's list reference; a null argument makes getGiftlist return null afterwards,
     * and writing an instance still succeeds with a null list.
     */
    public final void setGiftlist(ArrayList<String> giftlist) {
        this.giftlist = giftlist;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setIsmobile(String ismobile) {
        this.ismobile = ismobile;
    }

    public final void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setMoney(String money) {
        this.money = money;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public final void setPraise(String praise) {
        this.praise = praise;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setScount(String scount) {
        this.scount = scount;
    }

    public final void setService(String service) {
        this.service = service;
    }

    public final void setServicetime(ArrayList<String> servicetime) {
        this.servicetime = servicetime;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setStphotos(ArrayList<String> stphotos) {
        this.stphotos = stphotos;
    }

    public final void setTalltype(String talltype) {
        this.talltype = talltype;
    }

    public final void setVoicecount(String voicecount) {
        this.voicecount = voicecount;
    }

    public final void setVoiceshow(ArrayList<String> voiceshow) {
        this.voiceshow = voiceshow;
    }

    /**
     * Replaces the whole nested list; the inner lists in the argument are shared with the caller,
     * not copied.
     */
    public final void setVoicetag(ArrayList<ArrayList<String>> voicetag) {
        this.voicetag = voicetag;
    }
}
