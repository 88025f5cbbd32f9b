/*
 * Mutable record of one plan (id, name, remark and price), plus the select flag, which starts
 * false.
 */
package com.callenia.common_base.model.usermodel;

/**
 * A VIP plan. select is only the screen's choice and is not sent by the server.
 */
public class OpenVIPBean {

    private int id;
    private String name;
    private String remark;
    /**
     * Held as text, so it must be parsed before any arithmetic or numeric comparison.
     */
    private String price;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object's in-memory flag.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
