/*
 * Shared base for the response types that extend it. success and status are ints that read 0 until
 * set, while event, orderNo and answer are strings that stay null until set.
 */
package com.evriza.www.entity;

import com.evriza.www.net.HttpClient;

/***
 * 某些接口要求返回的数据，Success,Answer,Status
 */
public class BaseResponse {

    private int success;

    private String event;

    private int status;

    private String orderNo;

    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getEvent() {
        return event;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccess() {
        return success;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Subclasses that do not override this inherit the same HttpClient.toString call, made on the
     * subclass instance.
     */
    @Override
    public String toString() {
        return HttpClient.toString(this);
    }

}
