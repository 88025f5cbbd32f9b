/*
 * Holds an isvip int and a list of ListBean entries, each with name strings, a defen string, an
 * image list and an xinglength int. Both types are Serializable with no declared serialVersionUID,
 * so any field change breaks reading older serialized copies.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

public class JimmieSchemeBean implements Serializable {

    /**
     * isvip reads 0 until set, and nothing here checks its range.
     */
    private int isvip;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    /**
     * Not the same type as the other ListBean classes here, though it shares several field names
     * with ClassicalPoetryNameDetailsBean.
     */
    public static class ListBean implements Serializable {

        /**
         * defen is text, so ordering by it without parsing puts "9" after "10".
         */
        private String defen;
        private String ids;
        private String jianti;
        private String wuxing;
        private String pinyin;
        private String wuge;
        private String sancai;
        /**
         * The getter returns this list itself, and the field stays null until set.
         */
        private List<String> name_img;
        /**
         * An int that reads 0 until set; nothing ties it to the length of jianti.
         */
        private  int xinglength;

        public String getJianti() {
            return jianti;
        }

        public void setJianti(String jianti) {
            this.jianti = jianti;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getWuge() {
            return wuge;
        }

        public void setWuge(String wuge) {
            this.wuge = wuge;
        }

        public String getSancai() {
            return sancai;
        }

        public void setSancai(String sancai) {
            this.sancai = sancai;
        }

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        public List<String> getName_img() {
            return name_img;
        }

        public void setName_img(List<String> name_img) {
            this.name_img = name_img;
        }

        public int getXinglength() {
            return xinglength;
        }

        public void setXinglength(int xinglength) {
            this.xinglength = xinglength;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }
    }
}
