/*
 * Holds a notice string, a token and an isNew int behind plain getters and setters. It is
 * Serializable but declares no serialVersionUID, so any field change alters the computed one, and
 * older serialized copies then fail to read.
 */
package com.callenia.common_base.global;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String newNotice;
    private String token;
    /**
     * Reads 0 until set, so a value that was never filled looks the same as a real 0.
     */
    private int isNew;

    public String getNewNotice() {
        return newNotice;
    }

    public void setNewNotice(String newNotice) {
        this.newNotice = newNotice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
