/*
 * Serializable data holder for one name's details: flat String and int properties plus three lists
 * of nested records, each reached through plain getters and setters with no checks or derived
 * values. The nested types are static, so they can be created and serialized without an outer
 * instance. Every class in the file implements Serializable, so the whole object graph can be
 * written as one unit, as long as the List implementations assigned at runtime are serializable
 * too. String and List fields stay null and int fields stay 0 until set, so readers must handle
 * those defaults.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding, removing or retyping fields changes it and makes previously serialized forms
 * unreadable.
 */
public class NameDetailsBean implements Serializable {

    private String defen;
    private String pinyin;
    private String fanti;
    private String wuxing;
    private String jianti;
    /**
     * Plain int, so a bean whose setter was never called reads 0; the setter accepts any int and
     * nothing here restricts the range.
     */
    private int favorites_status;
    private int favorites_id;
    private String bushou;
    /**
     * Kept as a String here, while WenziJiexiBean stores a field with the same name as an int, so
     * code copying between the two has to convert.
     */
    private String bihua_kangxi;
    private String wuge;
    private String sancai;
    /**
     * Setters store the caller's list reference and getters hand back that same reference, so
     * changes made through either side show up in the bean; nothing copies or wraps the lists, and
     * an absent list stays null rather than empty.
     */
    private List<String> name_img;
    private List<WugeJiexiBean> wuge_jiexi;
    private List<WenziJiexiBean> wenzi_jiexi;
    private List<SancaiJiexiBean> sancai_jiexi;

    public String getBushou() {
        return bushou;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public int getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(int favorites_id) {
        this.favorites_id = favorites_id;
    }

    public String getJianti() {
        return jianti;
    }

    public void setJianti(String jianti) {
        this.jianti = jianti;
    }

    public int getFavorites_status() {
        return favorites_status;
    }

    public void setFavorites_status(int favorites_status) {
        this.favorites_status = favorites_status;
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

    public String getBihua_kangxi() {
        return bihua_kangxi;
    }

    public void setBihua_kangxi(String bihua_kangxi) {
        this.bihua_kangxi = bihua_kangxi;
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

    public List<WugeJiexiBean> getWuge_jiexi() {
        return wuge_jiexi;
    }

    public void setWuge_jiexi(List<WugeJiexiBean> wuge_jiexi) {
        this.wuge_jiexi = wuge_jiexi;
    }

    public List<WenziJiexiBean> getWenzi_jiexi() {
        return wenzi_jiexi;
    }

    public void setWenzi_jiexi(List<WenziJiexiBean> wenzi_jiexi) {
        this.wenzi_jiexi = wenzi_jiexi;
    }

    public List<SancaiJiexiBean> getSancai_jiexi() {
        return sancai_jiexi;
    }

    public void setSancai_jiexi(List<SancaiJiexiBean> sancai_jiexi) {
        this.sancai_jiexi = sancai_jiexi;
    }

    /**
     * Element type of wuge_jiexi; being static it holds no reference to the outer bean.
     */
    public static class WugeJiexiBean implements Serializable {

        /**
         * Unlike the outer bihua_kangxi, this count is a primitive int and defaults to 0.
         */
        private int bihua;
        private String wuge_name;
        private String wuxing;
        private String wuge_yunshi;
        private String wuge_note;

        public int getBihua() {
            return bihua;
        }

        public void setBihua(int bihua) {
            this.bihua = bihua;
        }

        public String getWuge_name() {
            return wuge_name;
        }

        public void setWuge_name(String wuge_name) {
            this.wuge_name = wuge_name;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getWuge_yunshi() {
            return wuge_yunshi;
        }

        public void setWuge_yunshi(String wuge_yunshi) {
            this.wuge_yunshi = wuge_yunshi;
        }

        public String getWuge_note() {
            return wuge_note;
        }

        public void setWuge_note(String wuge_note) {
            this.wuge_note = wuge_note;
        }
    }

    /**
     * Element type of wenzi_jiexi; several of its names (fanti, pinyin, wuxing, bihua_kangxi)
     * repeat outer fields, but the two sets are stored separately and nothing here keeps them in
     * step.
     */
    public static class WenziJiexiBean implements Serializable {

        private int id;
        private String t;
        private String fanti;
        private String pinyin;
        private int bihua_kangxi;
        private String wuxing;
        /**
         * Stored alongside the wuxing string and set independently of it, so nothing guarantees
         * the two agree.
         */
        private int wuxing_id;
        private String jieshi_kangxi;
        private String jieshi_jiben;
        private String jieshi_xiangxi;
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

        public int getWuxing_id() {
            return wuxing_id;
        }

        public void setWuxing_id(int wuxing_id) {
            this.wuxing_id = wuxing_id;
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

    /**
     * Single-field element type of sancai_jiexi.
     */
    public static class SancaiJiexiBean implements Serializable {

        private String sancai_note;

        public String getSancai_note() {
            return sancai_note;
        }

        public void setSancai_note(String sancai_note) {
            this.sancai_note = sancai_note;
        }
    }
}
