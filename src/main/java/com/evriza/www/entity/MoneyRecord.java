/*
 * Holds one record as four string fields (time, type, detail and last), set and read only through
 * plain accessors with no checks or defaults, so each field stays null until its setter runs.
 */
package com.evriza.www.entity;

/**
 * 收入消费明细的一条
 */
public final class MoneyRecord {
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
