package com.callenia.common_base.model.usermodel;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An industry offered on the company naming screen; the picker shows its name.
 */
public class CompanyTradeBean implements IPickerViewData {

    private int id;
    private String name;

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

    @Override
    public String getPickerViewText() {
        return name;
    }
}
