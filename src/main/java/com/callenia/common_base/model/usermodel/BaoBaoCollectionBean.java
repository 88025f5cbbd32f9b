/*
 * Holds one collection record as plain fields, with one getter and one setter each. Nothing is
 * checked or computed, so whatever a caller sets comes back unchanged.
 */
package com.callenia.common_base.model.usermodel;

import java.util.List;

/**
 * Not Serializable, so it cannot go through Java serialization or sit inside a serialized object
 * graph.
 */
public class BaoBaoCollectionBean {

    private String jianti;
    /**
     * The int fields here and below read 0 until set, so a missing value cannot be told apart from
     * a real 0.
     */
    private int id;
    private int user_id;
    private int xinglength;
    private int name_id;
    /**
     * word_ids is kept as one string, and nothing here splits it, so any parsing happens outside
     * this class.
     */
    private String word_ids;
    private int type;
    /**
     * Held as an int, so a value above 2147483647 cannot be stored here.
     */
    private int addtime;
    private int app;
    private String deifen;
    /**
     * The setter keeps the caller's list reference and the getter hands that same list back, so
     * edits made through either are seen by both. The field stays null until set.
     */
    private List<String> name_img;

    public String getJianti() {
        return jianti;
    }

    public void setJianti(String jianti) {
        this.jianti = jianti;
    }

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

    public int getXinglength() {
        return xinglength;
    }

    public void setXinglength(int xinglength) {
        this.xinglength = xinglength;
    }

    public int getName_id() {
        return name_id;
    }

    public void setName_id(int name_id) {
        this.name_id = name_id;
    }

    public String getWord_ids() {
        return word_ids;
    }

    public void setWord_ids(String word_ids) {
        this.word_ids = word_ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getDeifen() {
        return deifen;
    }

    public void setDeifen(String deifen) {
        this.deifen = deifen;
    }

    public List<String> getName_img() {
        return name_img;
    }

    public void setName_img(List<String> name_img) {
        this.name_img = name_img;
    }
}
