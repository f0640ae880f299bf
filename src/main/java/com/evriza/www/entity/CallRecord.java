package com.evriza.www.entity;

/**
 * 通话记录
 */
public final class CallRecord {
    private String time;
    private String type;
    private String detail;
    private String last;

    public final String getDetail() {
        return detail;
    }

    public final String getLast() {
        return last;
    }

    public final String getTime() {
        return time;
    }

    public final String getType() {
        return type;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setLast(String last) {
        this.last = last;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
