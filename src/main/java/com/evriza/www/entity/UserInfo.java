/*
 * Carries a user's account data as nine string fields on top of BaseResponse, so an instance can
 * be used wherever that base response type is expected. Every field has a plain getter and setter
 * with no checks, and toString hands the whole object to HttpClient.toString for its text form.
 */
package com.evriza.www.entity;

import com.evriza.www.net.HttpClient;

/**
 * 用户个人信息
 */
public class UserInfo extends BaseResponse
{
    /**
     * All fields start null and no setter validates or trims the value it stores.
     */
    private String account;
    private String chattopics;
    private String headerpath;
    private String ident;
    private String img;
    private String ismobile;
    private String nick;
    private String score;
    private String sex;

    public String getAccount()
    {
        return account;
    }

    public String getChattopics()
    {
        return chattopics;
    }

    public String getHeaderpath()
    {
        return headerpath;
    }

    public String getIdent()
    {
        return ident;
    }

    public String getImg()
    {
        return img;
    }

    public String getIsmobile()
    {
        return ismobile;
    }

    public String getNick()
    {
        return nick;
    }

    public String getScore()
    {
        return score;
    }

    public String getSex()
    {
        return sex;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setChattopics(String chattopics)
    {
        this.chattopics = chattopics;
    }

    public void setHeaderpath(String headerpath)
    {
        this.headerpath = headerpath;
    }

    public void setIdent(String ident)
    {
        this.ident = ident;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setIsmobile(String ismobile)
    {
        this.ismobile = ismobile;
    }

    public void setNick(String nick)
    {
        this.nick = nick;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    @Override
    public String toString()
    {
        // The text form is built entirely by HttpClient.toString from this object, so how the
        // fields print is decided there, not in this class.
        return HttpClient.toString(this);
    }
}
