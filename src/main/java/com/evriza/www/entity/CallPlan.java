/*
 * Serializable plan holding tel, callType, crange, begin and end strings, the wd and tt values,
 * and a list of TimeSlot entries. Each TimeSlot is itself Serializable, which lets the whole plan,
 * list included, go through Java serialization.
 */
package com.evriza.www.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 一个约电计划
 * 
 */

public final class CallPlan implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps accepting previously written plans as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String tel;

    private String callType;
    
    private String crange;

    // 约电计划开始时间
    private String begin;

    // 约电计划结束时间
    private String end;

    /**
     * Starts as an empty ArrayList from the constructor, so the getter does not return null unless
     * setCalltimesList is given null.
     */
    private List<TimeSlot> calltimesList;

    private int wd;

    private String tt;

    public CallPlan() {
        super();
        calltimesList = new ArrayList<TimeSlot>();
    }

    public final String getBegin() {
        return begin;
    }

    public final String getCallType() {
        return callType;
    }

    /**
     * Returns the live list, so adding or sorting through it changes this plan directly;
     * TimeSlot.compareTo orders entries by wd.
     */
    public final List<TimeSlot> getCalltimesList() {
        return calltimesList;
    }

    public final String getCrange() {
        return crange;
    }

    public final String getEnd() {
        return end;
    }

    public final String getId() {
        return id;
    }

    public final String getTel() {
        return tel;
    }

    public final String getTt() {
        return tt;
    }

    public final int getWd() {
        return wd;
    }

    public final void setBegin(String begin) {
        this.begin = begin;
    }

    public final void setCallType(String callType) {
        this.callType = callType;
    }

    public final void setCalltimesList(List<TimeSlot> calltimesList) {
        this.calltimesList = calltimesList;
    }

    public final void setCrange(String crange) {
        this.crange = crange;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTel(String tel) {
        this.tel = tel;
    }

    public final void setTt(String tt) {
        this.tt = tt;
    }

    public final void setWd(int wd) {
        this.wd = wd;
    }

}
