package com.callenia.common_base.model.usermodel;

import java.io.Serializable;

/**
 * The naming form's input. It travels between screens as a CC param, so it is Serializable.
 * nameLength holds "1"/"2" (single or double name) on the naming screen and the given name on
 * the test screens; xing holds the surname, or its length where a saved name is reopened.
 */
public class TheNameBean implements Serializable {

    private String xing;
    private String nameLength;
    private String dateTime;
    private String sex;
    private String position;
    private String specify_word;

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getNameLength() {
        return nameLength;
    }

    public void setNameLength(String nameLength) {
        this.nameLength = nameLength;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSpecify_word() {
        return specify_word;
    }

    public void setSpecify_word(String specify_word) {
        this.specify_word = specify_word;
    }
}
