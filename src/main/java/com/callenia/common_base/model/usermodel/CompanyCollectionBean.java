/*
 * Holds one record as plain fields, with a getter and a setter each. It is not Serializable, so it
 * cannot be put through Java serialization.
 */
package com.callenia.common_base.model.usermodel;

public class CompanyCollectionBean {

    private int id;
    private int user_id;
    private String word_ids;
    private String addr;
    private String suffix;
    /**
     * An int, so values above 2147483647 cannot be held here. It reads 0 until set.
     */
    private int addtime;
    private int app;
    /**
     * quanming is a single String kept apart from addr and suffix, and nothing here joins or
     * splits them.
     */
    private String quanming;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getWord_ids() {
        return word_ids;
    }

    public void setWord_ids(String word_ids) {
        this.word_ids = word_ids;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public String getQuanming() {
        return quanming;
    }

    public void setQuanming(String quanming) {
        this.quanming = quanming;
    }
}
