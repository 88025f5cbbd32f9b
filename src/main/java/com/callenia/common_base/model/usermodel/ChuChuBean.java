package com.callenia.common_base.model.usermodel;

import java.io.Serializable;

/**
 * Which source line to open on the source details screen: id is the line, nameId the classical
 * name it came from (or empty), name the characters to mark. Passed as a CC param, so Serializable.
 */
public class ChuChuBean implements Serializable {

    private String id;
    private String nameId;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
