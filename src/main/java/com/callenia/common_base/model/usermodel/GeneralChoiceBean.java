package com.callenia.common_base.model.usermodel;

/**
 * One row of the general choice dialog.
 */
public class GeneralChoiceBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
