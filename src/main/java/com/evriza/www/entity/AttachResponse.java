/*
 * Response that adds a single attach string to the fields inherited from BaseResponse, and takes
 * its text form from HttpClient.toString.
 */
package com.evriza.www.entity;

import com.evriza.www.net.HttpClient;

public class AttachResponse extends BaseResponse {

    private String attach;

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    @Override
    public String toString() {
        return HttpClient.toString(this);
    }

}
