/*
 * Adds a single attach string, with a getter and setter, to BaseResponse.
 */
package com.evriza.www.entity;

public class AttachedItem extends BaseResponse {
    private String attach;

    public String getAttach() {
        return attach;
    }

    public void setAttach(final String attach) {
        this.attach = attach;
    }
}
