/*
 * Version record of seven strings (get, ver, url, text, level, type and size) on top of
 * BaseResponse's fields; each stays null until set.
 */
package com.evriza.www.entity;

public class VersionInfo extends BaseResponse {

    private String get;

    private String ver;

    private String url;

    private String text;

    /**
     * level and size are strings, so any numeric comparison on them needs parsing and must handle
     * null or non-numeric text.
     */
    private String level;

    private String type;

    private String size;

    public String getGet() {
        return get;
    }

    public String getLevel() {
        return level;
    }

    public String getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}
