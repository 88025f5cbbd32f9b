package com.callenia.common_base.model.usermodel;

/**
 * Not Serializable, so it cannot travel as a Serializable extra.
 */
public class SemOrderBean {
    //是否展示bdsem订单
    //1:是 0:否
    private int isdisplay;

    public int getIsdisplay() {
        return isdisplay;
    }

    public void setIsdisplay(int isdisplay) {
        this.isdisplay = isdisplay;
    }
}
