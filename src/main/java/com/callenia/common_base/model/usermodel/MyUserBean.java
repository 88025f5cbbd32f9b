/*
 * Holds five strings and one int as plain fields behind getters and setters, with nothing checked
 * or derived. It is not Serializable, so it cannot go through Java serialization as it is.
 */
package com.callenia.common_base.model.usermodel;

public class MyUserBean {

    private String nickname;
    private String headimgurl;
    /**
     * Stored as a String, so any comparison has to parse it first, outside this class.
     */
    private String expired;
    /**
     * An int that reads 0 until set, so a missing value looks the same as zero. No lower bound is
     * enforced.
     */
    private int free_num;
    private String states;
    private String semorder;

    public String getSemorder() {
        return semorder;
    }

    public void setSemorder(String semorder) {
        this.semorder = semorder;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
