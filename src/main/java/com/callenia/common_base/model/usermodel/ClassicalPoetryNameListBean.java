/*
 * Holds a result: an isvip int, several header strings, a list of ListBean entries and a list of
 * image strings. The outer type and ListBean are both Serializable, so the whole object with its
 * lists can go through Java serialization when the list implementations allow it. No
 * serialVersionUID is declared, so any field change breaks reading older serialized copies.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

public class ClassicalPoetryNameListBean implements Serializable {

    /**
     * isvip is an int that reads 0 until set, and nothing here checks or restricts its range.
     */
    private int isvip;
    private String yinli;
    private String shengxiao;
    private String yangli;
    private String xing_name;
    private String xingbie;
    /**
     * Stored and returned as the same reference, so appending through getList() grows this bean's
     * list. It is null, not empty, until setList runs.
     */
    private List<ListBean> list;
    private List<String> xing_img;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getYinli() {
        return yinli;
    }

    public void setYinli(String yinli) {
        this.yinli = yinli;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public String getYangli() {
        return yangli;
    }

    public void setYangli(String yangli) {
        this.yangli = yangli;
    }

    public List<String> getXing_img() {
        return xing_img;
    }

    public void setXing_img(List<String> xing_img) {
        this.xing_img = xing_img;
    }

    public String getXing_name() {
        return xing_name;
    }

    public void setXing_name(String xing_name) {
        this.xing_name = xing_name;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    /**
     * A separate type from CompanyNameListBean.ListBean and JimmieSchemeBean.ListBean despite the
     * shared simple name, so an import has to name the outer class to pick this one.
     */
    public static class ListBean implements Serializable {

        private String title;
        private String defen;
        private String pinyin;
        /**
         * The int name_id and the String ids are set separately, and nothing here keeps them
         * consistent.
         */
        private int name_id;
        private String names;
        private String ids;
        private String author;
        private int xinglength;
        private List<String> img;
        /**
         * favorites_id and favorites_status read 0 until set. The list holds references, so
         * changing an item through its setters changes the entry held in list.
         */
        private int favorites_id;
        private int favorites_status;

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getName_id() {
            return name_id;
        }

        public void setName_id(int name_id) {
            this.name_id = name_id;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public int getXinglength() {
            return xinglength;
        }

        public void setXinglength(int xinglength) {
            this.xinglength = xinglength;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public int getFavorites_status() {
            return favorites_status;
        }

        public void setFavorites_status(int favorites_status) {
            this.favorites_status = favorites_status;
        }

        public int getFavorites_id() {
            return favorites_id;
        }

        public void setFavorites_id(int favorites_id) {
            this.favorites_id = favorites_id;
        }
    }
}
