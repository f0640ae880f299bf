/*
 * Mutable record of one gift order with ten string values, filled by the ten-argument constructor
 * or by setters after the empty one; no method parses, validates or relates the values.
 */
package com.evriza.www.entity;

public final class GiftOrder {
    /**
     * Scores and the date are text rather than numbers or dates, so arithmetic or ordering needs
     * parsing at the call site, and any field never set stays null.
     */
    private String date, orderNumber, giftImg, giftName, score, state,
            logisticsMessage/*物流信息*/, failedReason/*没有通过的原因*/, desc/*礼物描述*/, personScore;

    /**
     * Leaves every field null until its setter runs.
     */
    public GiftOrder() {
    }

    /**
     * All ten parameters are String and positional, so swapping two of them, such as score and
     * personScore, still compiles and stores each value in the other's field; the expected order
     * runs from date and orderNumber through desc and personScore.
     */
    public GiftOrder(String date, String orderNumber, String giftImg, String giftName, String score,
                     String state, String logisticsMessage, String failedReason, String desc, String personScore) {
        this.date = date;
        this.orderNumber = orderNumber;
        this.giftImg = giftImg;
        this.giftName = giftName;
        this.score = score;
        this.state = state;
        this.logisticsMessage = logisticsMessage;
        this.failedReason = failedReason;
        this.desc = desc;
        this.personScore = personScore;
    }

    public final String getDate() {
        return date;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getFailedReason() {
        return failedReason;
    }

    public final String getGiftImg() {
        return giftImg;
    }

    public final String getGiftName() {
        return giftName;
    }

    public final String getLogisticsMessage() {
        return logisticsMessage;
    }

    public final String getOrderNumber() {
        return orderNumber;
    }

    public final String getPersonScore() {
        return personScore;
    }

    public final String getScore() {
        return score;
    }

    public final String getState() {
        return state;
    }

    public final void setDate(final String date) {
        this.date = date;
    }

    public final void setDesc(final String desc) {
        this.desc = desc;
    }

    public final void setFailedReason(final String failedReason) {
        this.failedReason = failedReason;
    }

    public final void setGiftImg(final String giftImg) {
        this.giftImg = giftImg;
    }

    public final void setGiftName(final String giftName) {
        this.giftName = giftName;
    }

    public final void setLogisticsMessage(final String logisticsMessage) {
        this.logisticsMessage = logisticsMessage;
    }

    public final void setOrderNumber(final String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public final void setPersonScore(final String personScore) {
        this.personScore = personScore;
    }

    public final void setScore(final String score) {
        this.score = score;
    }

    public final void setState(final String state) {
        this.state = state;
    }
}
