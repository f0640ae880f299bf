/*
 * Holds one call record's eight values, all as strings that stay null until set. Unlike most
 * response types here it does not extend BaseResponse and does not override toString, so it prints
 * in Object's default form.
 */
package com.evriza.www.entity;

public final class CallDetail {

    /**
     * callminutes, score and evaluatescore are strings like every field here, so arithmetic on
     * them needs parsing and must cope with null or non-numeric text.
     */
    private String callminutes;

    private String starttime;

    private String meterno;

    private String score;

    /**
     * isevaluate is a string, not a boolean, so a check on it is a string comparison that must
     * handle null.
     */
    private String isevaluate;

    private String evaluatescore;

    private String orderid;

    private String nickname;

    public final String getCallminutes() {
        return callminutes;
    }

    public final String getEvaluatescore() {
        return evaluatescore;
    }

    public final String getIsevaluate() {
        return isevaluate;
    }

    public final String getMeterno() {
        return meterno;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getOrderid() {
        return orderid;
    }

    public final String getScore() {
        return score;
    }

    public final String getStarttime() {
        return starttime;
    }

    public final void setCallminutes(String callminutes) {
        this.callminutes = callminutes;
    }

    public final void setEvaluatescore(String evaluatescore) {
        this.evaluatescore = evaluatescore;
    }

    public final void setIsevaluate(String isevaluate) {
        this.isevaluate = isevaluate;
    }

    public final void setMeterno(String meterno) {
        this.meterno = meterno;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setStarttime(String starttime) {
        this.starttime = starttime;
    }

}
