/*
 * Holds one friend's profile as six plain string fields (age, image, nickname, number, role and
 * sex). They are filled either through the six-argument constructor or the setters and read back
 * through the getters, and no value is checked or converted.
 */
package com.evriza.www.entity;

/**
 * 我的好友信息
 */
public final class FriendProfile  {
    private String age;
    private String img;
    private String nick;
    private String num;
    private String role;
    private String sex;

    public FriendProfile() {
    }

    /**
     * Arguments run img, nick, num, age, role, sex, which differs from the field order above, so
     * callers must match positions to this list.
     */
    public FriendProfile(String img, String nick, String num, String age, String role, String sex) {
        this.img = img;
        this.nick = nick;
        this.num = num;
        this.age = age;
        this.role = role;
        this.sex = sex;
    }

    public final String getAge() {
        return age;
    }

    public final String getImg() {
        return img;
    }

    public final String getNick() {
        return nick;
    }

    public final String getNum() {
        return num;
    }

    public final String getRole() {
        return role;
    }

    public final String getSex() {
        return sex;
    }

    public final void setAge(String str) {
        age = str;
    }

    public final void setImg(String str) {
        img = str;
    }

    public final void setNick(String str) {
        nick = str;
    }

    public final void setNum(String str) {
        num = str;
    }

    public final void setRole(String str) {
        role = str;
    }

    public final void setSex(String str) {
        sex = str;
    }
}
