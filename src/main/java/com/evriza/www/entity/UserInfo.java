package com.evriza.www.entity;

import com.evriza.www.net.HttpClient;

/**
 * 用户个人信息
 */
public class UserInfo extends BaseResponse
{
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

    public void setAccount(String paramString)
    {
        this.account = paramString;
    }

    public void setChattopics(String paramString)
    {
        this.chattopics = paramString;
    }

    public void setHeaderpath(String paramString)
    {
        this.headerpath = paramString;
    }

    public void setIdent(String paramString)
    {
        this.ident = paramString;
    }

    public void setImg(String paramString)
    {
        this.img = paramString;
    }

    public void setIsmobile(String paramString)
    {
        this.ismobile = paramString;
    }

    public void setNick(String paramString)
    {
        this.nick = paramString;
    }

    public void setScore(String paramString)
    {
        this.score = paramString;
    }

    public void setSex(String paramString)
    {
        this.sex = paramString;
    }

    /**
     * Text form is delegated to HttpClient.toString, so logging an instance prints whatever that
     * helper produces, not a hand-built field list.
     */
    @Override
    public String toString()
    {
        return HttpClient.toString(this);
    }
}
