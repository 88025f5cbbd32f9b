/*
 * Holds an isvip int and a list of ListBean entries, each carrying name strings, three *_cn
 * strings and favorite ints. Both types are Serializable and declare no serialVersionUID, so
 * changing any field breaks reading objects serialized before.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

public class CompanyNameListBean implements Serializable {

    private int isvip;
    /**
     * Null until setList runs, and the getter returns the same list, not a copy.
     */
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
     * A separate type from the other ListBean classes in this package despite the shared simple
     * name, so refer to it as CompanyNameListBean.ListBean.
     */
    public static class ListBean implements Serializable {

        /**
         * quanming, diqu, com_name and houzhui are each stored separately. Nothing here builds
         * quanming from the others, so they can disagree.
         */
        private String quanming;
        private String diqu;
        private String com_name;
        private String houzhui;
        private String xingyun_cn;
        private String zhuyun_cn;
        private int favorites_id;
        private String shiyun_cn;
        /**
         * Reads 0 until set, as does favorites_id.
         */
        private int  favorites_status;

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public String getHouzhui() {
            return houzhui;
        }

        public void setHouzhui(String houzhui) {
            this.houzhui = houzhui;
        }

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
