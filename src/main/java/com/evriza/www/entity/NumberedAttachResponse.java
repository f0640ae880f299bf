/*
 * Extends AttachResponse with num and ident strings, null until set; ExtendedAttachResponse adds
 * nothing further to it.
 */
package com.evriza.www.entity;

public class NumberedAttachResponse extends AttachResponse {

    private String num;

    private String ident;

    public String getIdent() {
        return ident;
    }

    public String getNum() {
        return num;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
