/*
 * Mutable description of one gift task: an int id plus seventeen string values covering counts,
 * times, flags and image references. Instances are filled by an eighteen-argument constructor or
 * by setters after the empty one, and nothing here parses, validates or cross-checks those values,
 * so flags such as isreal, isvip and isgrad stay raw text.
 */
package com.evriza.www.entity;

public final class GiftTask {
    /**
     * The only non-string field; it defaults to 0 when the empty constructor is used and setId is
     * never called.
     */
    private int id;
    /**
     * Counts, flags and times are all strings, so a flag check compares text and a quantity or
     * time must be parsed before use; surplussecond is stored as given and is never recomputed
     * from starttime or endtime.
     */
    private String desc/*任务描述*/, endtime/*任务结束时间*/, giftimg, giftname, gradquantity,
            isgrad/*是否考核*/, isreal/*是否真实礼物*/, isvip, quantity/*发送数量*/, rate,
            title, score/*礼物分数*/, showprice/*展示价*/, starttime/*开始时间*/, state, surplussecond/*剩余时间*/,
            verifyimg;

    /**
     * Leaves all seventeen strings null and id at 0 until setters run.
     */
    public GiftTask() {
    }

    /**
     * Seventeen of the eighteen parameters are String, and their order (giftname, giftimg,
     * showprice, score, quantity, gradquantity, starttime, endtime and so on) differs from the
     * field declaration order, so an argument slipped by one place still compiles and lands in the
     * wrong field.
     */
    public GiftTask(final int id, final String giftname, final String giftimg, final String showprice,
                    final String score, final String quantity, final String gradquantity,
                    final String starttime, final String endtime, final String isreal,
                    final String isvip, final String rate, final String desc, final String isgrad,
                    final String state, final String surplussecond, final String verifyimg,
                    final String title) {
        this.id = id;
        this.giftname = giftname;
        this.giftimg = giftimg;
        this.showprice = showprice;
        this.score = score;
        this.quantity = quantity;
        this.gradquantity = gradquantity;
        this.starttime = starttime;
        this.endtime = endtime;
        this.isreal = isreal;
        this.isvip = isvip;
        this.rate = rate;
        this.desc = desc;
        this.isgrad = isgrad;
        this.state = state;
        this.surplussecond = surplussecond;
        this.verifyimg = verifyimg;
        this.title = title;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getEndtime() {
        return endtime;
    }

    public final String getGiftimg() {
        return giftimg;
    }

    public final String getGiftname() {
        return giftname;
    }

    public final String getGradquantity() {
        return gradquantity;
    }

    public final int getId() {
        return id;
    }

    public final String getIsgrad() {
        return isgrad;
    }

    public final String getIsreal() {
        return isreal;
    }

    public final String getIsvip() {
        return isvip;
    }

    public final String getQuantity() {
        return quantity;
    }

    public final String getRate() {
        return rate;
    }

    public final String getScore() {
        return score;
    }

    public final String getShowprice() {
        return showprice;
    }

    public final String getStarttime() {
        return starttime;
    }

    public final String getState() {
        return state;
    }

    public final String getSurplussecond() {
        return surplussecond;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVerifyimg() {
        return verifyimg;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public final void setGiftimg(String giftimg) {
        this.giftimg = giftimg;
    }

    public final void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public final void setGradquantity(String gradquantity) {
        this.gradquantity = gradquantity;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIsgrad(String isgrad) {
        this.isgrad = isgrad;
    }

    public final void setIsreal(String isreal) {
        this.isreal = isreal;
    }

    public final void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Stores the score string unchanged; neither this nor setShowprice relates score to showprice
     * or quantity.
     */
    public final void setScore(final String score) {
        this.score = score;
    }

    public final void setShowprice(final String showprice) {
        this.showprice = showprice;
    }

    public final void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public final void setState(String state) {
        this.state = state;
    }

    /**
     * Only replaces the stored text; it does not change starttime or endtime to match.
     */
    public final void setSurplussecond(String surplussecond) {
        this.surplussecond = surplussecond;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVerifyimg(String verifyimg) {
        this.verifyimg = verifyimg;
    }
}
