/*
 * Adds ident and num strings to AttachedItem, so an instance also carries attach plus whatever
 * BaseResponse holds.
 */
package com.evriza.www.entity;

public class IdentifiedItem extends AttachedItem {
    private String ident, num;

    public String getIdent() {
        return ident;
    }

    public String getNum() {
        return num;
    }

    public void setIdent(final String ident) {
        this.ident = ident;
    }

    public void setNum(final String num) {
        this.num = num;
    }
}
