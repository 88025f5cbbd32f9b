/*
 * Holds the detail of one name: top-level strings and ints, a list of WenziJiexiBean entries, a
 * list of ChuchuBean entries, a list of image strings, and favorites_status and favorites_id. The
 * nested types are Serializable like the outer one, which Java serialization needs for every
 * object in the graph, though a list implementation that is not Serializable would still fail. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one,
 * and older serialized copies stop reading.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;
import java.util.List;

public class ClassicalPoetryNameDetailsBean implements Serializable {

    /**
     * defen is a String, not a number, so sorting by it without parsing goes by text and puts "9"
     * after "10".
     */
    private String defen;
    /**
     * The element type is the nested WenziJiexiBean below, not CompanyDetailsBean.WenziJiexiBean.
     * That other class lacks wuxing_id and bushou and is not Serializable, so the two cannot be
     * swapped.
     */
    private List<WenziJiexiBean> wenzi_jiexi;
    private List<String> name_img;
    private List<ChuchuBean> chuchu;
    private int xinglength;
    private String sancai;
    private String wuxing;
    private String wuge;
    private String fanti;
    private String jianti;
    /**
     * Named nameId, unlike the name_id fields of the list and collection beans. No shared type
     * links them, so values move between them only by explicit copying.
     */
    private int  nameId;
    private String bushou;
    private String pinyin;
    /**
     * This field is a String, while the same-named field in WenziJiexiBean is an int, so moving a
     * value between them needs a conversion.
     */
    private String bihua_kangxi;
    /**
     * favorites_status and favorites_id are ints that read 0 until set. Nothing here links one to
     * the other, so a caller can set either one alone.
     */
    private int favorites_status;
    private int favorites_id;
    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getJianti() {
        return jianti;
    }

    public void setJianti(String jianti) {
        this.jianti = jianti;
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

    public String getBushou() {
        return bushou;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public String getDefen() {
        return defen;
    }

    public void setDefen(String defen) {
        this.defen = defen;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean.
     * It is null until set.
     */
    public List<String> getName_img() {
        return name_img;
    }

    public void setName_img(List<String> name_img) {
        this.name_img = name_img;
    }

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

    public int getXinglength() {
        return xinglength;
    }

    public void setXinglength(int xinglength) {
        this.xinglength = xinglength;
    }

    public List<ChuchuBean> getChuchu() {
        return chuchu;
    }

    public void setChuchu(List<ChuchuBean> chuchu) {
        // Stores the given reference as is, so passing null leaves getChuchu returning null.
        this.chuchu = chuchu;
    }

    /**
     * Serializable, so a chuchu list of these can be written along with the outer bean. Without
     * the interface, writing would fail with NotSerializableException.
     */
    public static class ChuchuBean implements Serializable {

        private String subtype;
        private int id;
        private String title;
        private String author;

        public String getSubtype() {
            return subtype;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }

    /**
     * Serializable for the same reason as ChuchuBean. Its id, bihua_kangxi and wuxing_id ints read
     * 0 until set.
     */
    public static class WenziJiexiBean implements Serializable {

        private int id;
        private String t;
        private String fanti;
        private String pinyin;
        private int bihua_kangxi;
        private String wuxing;
        private int wuxing_id;
        private String jieshi_kangxi;
        private String jieshi_jiben;
        private String jieshi_xiangxi;
        private String img;
        private String bushou;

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

        public String getBushou() {
            return bushou;
        }

        public void setBushou(String bushou) {
            this.bushou = bushou;
        }
    }
}
