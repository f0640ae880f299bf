/*
 * Plain data bag for a user's profile: eleven text values and five int values, each reached
 * through its own getter and setter with no checks and no logic tying one field to another.
 */
package com.evriza.www.entity;

/**
 * A user's base info, as the base info screen shows it.
 */
public class BaseInfo {
    /**
     * Every text field is null until its setter runs; age and birthday are separate strings, so
     * nothing here derives one from the other or keeps them in agreement.
     */
    private String addr, age, aims, birthday, cons, hobby, nick, service, sex, tobj, topics;
    /**
     * These ints default to 0 when never set, so a 0 read back cannot be told apart from an
     * explicit 0 passed to a setter.
     */
    private int isauthadd, isauthbirth, isauthhome, role, rolelevel;

    public String getAddr() {
        return addr;
    }

    public String getAge() {
        return age;
    }

    public String getAims() {
        return aims;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCons() {
        return cons;
    }

    public String getHobby() {
        return hobby;
    }

    public int getIsauthadd() {
        return isauthadd;
    }

    public int getIsauthbirth() {
        return isauthbirth;
    }

    public int getIsauthhome() {
        return isauthhome;
    }

    public String getNick() {
        return nick;
    }

    public int getRole() {
        return role;
    }

    public int getRolelevel() {
        return rolelevel;
    }

    public String getService() {
        return service;
    }

    public String getSex() {
        return sex;
    }

    public String getTobj() {
        return tobj;
    }

    public String getTopics() {
        return topics;
    }

    public void setAddr(final String addr) {
        this.addr = addr;
    }

    public void setAge(final String age) {
        this.age = age;
    }

    public void setAims(final String aims) {
        this.aims = aims;
    }

    public void setBirthday(final String birthday) {
        this.birthday = birthday;
    }

    public void setCons(final String cons) {
        this.cons = cons;
    }

    public void setHobby(final String hobby) {
        this.hobby = hobby;
    }

    /**
     * Stores any int as given; none of the three isauth setters checks a range, so whatever limits
     * the values have must be kept by the caller.
     */
    public void setIsauthadd(final int isauthadd) {
        this.isauthadd = isauthadd;
    }

    public void setIsauthbirth(final int isauthbirth) {
        this.isauthbirth = isauthbirth;
    }

    public void setIsauthhome(final int isauthhome) {
        this.isauthhome = isauthhome;
    }

    public void setNick(final String nick) {
        this.nick = nick;
    }

    public void setRole(final int role) {
        this.role = role;
    }

    public void setRolelevel(final int rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setService(final String service) {
        this.service = service;
    }

    public void setSex(final String sex) {
        this.sex = sex;
    }

    public void setTobj(final String tobj) {
        this.tobj = tobj;
    }

    public void setTopics(final String topics) {
        this.topics = topics;
    }
}
