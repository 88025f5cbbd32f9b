/*
 * Serializable holder of six String properties with plain getters and setters; nothing is
 * validated or derived, and each field stays null until its setter runs. Every field, zishu
 * included, is a String, so a caller that needs a number must parse it.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * reading older serialized instances.
 */
public class TheCompanyNameBean implements Serializable {

    private String diqu;
    private String hangye;
    private String houzhui;
    private String zishu;
    private String faren_xingshi;
    private String faren_name;

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public String getHangye() {
        return hangye;
    }

    public void setHangye(String hangye) {
        this.hangye = hangye;
    }

    public String getHouzhui() {
        return houzhui;
    }

    public void setHouzhui(String houzhui) {
        this.houzhui = houzhui;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getFaren_xingshi() {
        return faren_xingshi;
    }

    public void setFaren_xingshi(String faren_xingshi) {
        this.faren_xingshi = faren_xingshi;
    }

    public String getFaren_name() {
        return faren_name;
    }

    public void setFaren_name(String faren_name) {
        this.faren_name = faren_name;
    }
}
