/*
 * One slot of a plan, made of wd, tt, begin, end and a string map; slots sort by wd through
 * compareTo.
 */
package com.evriza.www.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class TimeSlot implements Serializable,Comparable<TimeSlot>{
    private static final long serialVersionUID = 1L;

    private int wd;

    private String tt;

    private String begin;

    private String end;

    /**
     * Both constructors create an empty HashMap, and getTimeMap returns that same map, so callers
     * edit the slot's map in place.
     */
    private Map<String, String> timeMap;

    public TimeSlot() {
        super();
        timeMap = new HashMap<String, String>();
    }

    public TimeSlot(int wd, String tt, String begin, String end) {
        super();
        timeMap = new HashMap<String, String>();
        this.wd = wd;
        this.tt = tt;
        this.begin = begin;
        this.end = end;
    }

    public final String getBegin() {
        return begin;
    }

    public final String getEnd() {
        return end;
    }

    public final Map<String, String> getTimeMap() {
        return timeMap;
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

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setTimeMap(Map<String, String> timeMap) {
        this.timeMap = timeMap;
    }

    public final void setTt(String tt) {
        this.tt = tt;
    }

    public final void setWd(int wd) {
        this.wd = wd;
    }

	/**
	 * Orders by wd alone: wd 2 against wd 5 gives -3, so the first sorts earlier. Slots with equal
	 * wd compare as 0, and in a TreeSet or TreeMap they count as one key.
	 */
	@Override
	public final int compareTo(TimeSlot another) {		
		return this.wd-another.wd;
	}
}
