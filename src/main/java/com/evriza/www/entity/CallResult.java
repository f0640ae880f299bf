/*
 * Result of starting a call: result, time, msg and calltime, on top of BaseResponse's fields.
 */
package com.evriza.www.entity;

/***
 * 发起电话接口返回的数据
 */
public class CallResult extends BaseResponse {

    private int result;

    private String time;

    private String msg;

    private String calltime;

    /**
     * Leaves every field at its default, for code that fills it through the setters.
     */
    public CallResult() {
        super();
    }

    /**
     * Sets only result, time and msg; calltime stays null and the inherited fields keep their
     * defaults of 0 and null.
     */
    public CallResult(int result, String time, String msg) {
        super();
        this.result = result;
        this.time = time;
        this.msg = msg;
    }

    public String getCalltime() {
        return calltime;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public void setCalltime(String calltime) {
        this.calltime = calltime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
