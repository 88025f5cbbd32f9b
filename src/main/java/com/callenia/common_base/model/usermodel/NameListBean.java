/*
 * Serializable holder for a list of ListBean entries together with top-level String fields, an int
 * isvip flag and a String list xing_img. Each ListBean carries its own names, favourite state,
 * defen string and image list. All access is through plain getters and setters, so unset fields
 * read as null or 0 and lists are shared by reference.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

public class NameListBean implements Serializable {

    private String xingbie;
    /**
     * An int rather than a boolean; nothing here limits it to particular values, and it is 0 until
     * set.
     */
    private int isvip;
    private String xing_name;
    /**
     * setList keeps the caller's list and getList returns it unchanged, so a list that was never
     * set stays null instead of empty.
     */
    private List<ListBean> list;
    private String yinli;
    private String shengxiao;
    private String yangli;
    private List<String> xing_img;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getXing_name() {
        return xing_name;
    }

    public void setXing_name(String xing_name) {
        this.xing_name = xing_name;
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

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    /**
     * Static nested entry type; it must stay Serializable for the outer bean's list to serialize.
     */
    public static class ListBean implements Serializable {

        private String names;
        /**
         * Stored separately from names; nothing here checks one against the other.
         */
        private int xinglength;
        private String ids;
        private String fanti;
        private String pinyin;
        private String wuxing;
        /**
         * Per-entry image list, held by reference like the outer xing_img.
         */
        private List<String> img;
        /**
         * Favourite status and id are plain ints defaulting to 0; NameDetailsBean has the same
         * pair, and nothing here keeps the two beans in sync.
         */
        private int favorites_status;
        private int favorites_id;
        private String sancai_str;
        private String sancai_shuli;
        /**
         * A String here as on NameDetailsBean, so sorting or comparing entries by it needs parsing
         * by the caller.
         */
        private String defen;

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        public String getSancai_str() {
            return sancai_str;
        }

        public void setSancai_str(String sancai_str) {
            this.sancai_str = sancai_str;
        }

        public String getSancai_shuli() {
            return sancai_shuli;
        }

        public void setSancai_shuli(String sancai_shuli) {
            this.sancai_shuli = sancai_shuli;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getFanti() {
            return fanti;
        }

        public void setFanti(String fanti) {
            this.fanti = fanti;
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
