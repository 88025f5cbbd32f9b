/*
 * Holds details for one company name: four strings, favorites_id and favorites_status ints, and a
 * list of nested WenziJiexiBean entries. Neither this class nor its nested type implements
 * Serializable, so they cannot pass through Java serialization. Adding the interface to the outer
 * class alone would still fail on the list entries.
 */
package com.callenia.common_base.model.usermodel;

import java.util.List;

public class CompanyDetailsBean {

    /**
     * The three *_cn strings are stored as given; nothing here derives one from another or from
     * quanming.
     */
    private String shiyun_cn;
    private String quanming;
    private String xingyun_cn;
    private String zhuyun_cn;
    /**
     * Both favorite ints read 0 until set, and nothing here links the two.
     */
    private int favorites_id;
    private int favorites_status;
    /**
     * The element type is the nested class below, not
     * ClassicalPoetryNameDetailsBean.WenziJiexiBean, even though the two share a simple name and
     * most field names.
     */
    private List<WenziJiexiBean> wenzi_jiexi;

    public String getQuanming() {
        return quanming;
    }

    public void setQuanming(String quanming) {
        this.quanming = quanming;
    }

    public String getXingyun_cn() {
        return xingyun_cn;
    }

    public void setXingyun_cn(String xingyun_cn) {
        this.xingyun_cn = xingyun_cn;
    }

    public String getZhuyun_cn() {
        return zhuyun_cn;
    }

    public void setZhuyun_cn(String zhuyun_cn) {
        this.zhuyun_cn = zhuyun_cn;
    }

    public String getShiyun_cn() {
        return shiyun_cn;
    }

    public void setShiyun_cn(String shiyun_cn) {
        this.shiyun_cn = shiyun_cn;
    }

    /**
     * Returns the stored list itself, so a caller's edits reach this bean.
     */
    public List<WenziJiexiBean> getWenzi_jiexi() {
        return wenzi_jiexi;
    }

    public void setWenzi_jiexi(List<WenziJiexiBean> wenzi_jiexi) {
        this.wenzi_jiexi = wenzi_jiexi;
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

    /**
     * Has ten fields. Unlike the poetry-details variant, it has no wuxing_id or bushou and is not
     * Serializable, so an object of one type cannot be assigned to the other.
     */
    public static class WenziJiexiBean {

        private int id;
        private String t;
        private String fanti;
        private String pinyin;
        /**
         * An int that reads 0 until set, so a missing value looks the same as 0.
         */
        private int bihua_kangxi;
        private String wuxing;
        private String jieshi_kangxi;
        private String jieshi_jiben;
        private String jieshi_xiangxi;
        /**
         * A single String here, while ClassicalPoetryNameDetailsBean keeps its images as a List of
         * String.
         */
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getFanti() {
            return fanti;
        }

        public void setFanti(String fanti) {
            this.fanti = fanti;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public int getBihua_kangxi() {
            return bihua_kangxi;
        }

        public void setBihua_kangxi(int bihua_kangxi) {
            this.bihua_kangxi = bihua_kangxi;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getJieshi_kangxi() {
            return jieshi_kangxi;
        }

        public void setJieshi_kangxi(String jieshi_kangxi) {
            this.jieshi_kangxi = jieshi_kangxi;
        }

        public String getJieshi_jiben() {
            return jieshi_jiben;
        }

        public void setJieshi_jiben(String jieshi_jiben) {
            this.jieshi_jiben = jieshi_jiben;
        }

        public String getJieshi_xiangxi() {
            return jieshi_xiangxi;
        }

        public void setJieshi_xiangxi(String jieshi_xiangxi) {
            this.jieshi_xiangxi = jieshi_xiangxi;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
