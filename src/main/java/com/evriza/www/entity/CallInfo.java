/*
 * Adds mcid and callnumber strings to BaseResponse's fields; both stay null until set, and nothing
 * here validates them.
 */
package com.evriza.www.entity;

public class CallInfo extends BaseResponse {

    private String mcid;

    private String callnumber;

    public String getCallnumber() {
        return callnumber;
    }

    public String getMcid() {
        return mcid;
    }

    public void setCallnumber(String callnumber) {
        this.callnumber = callnumber;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

}
