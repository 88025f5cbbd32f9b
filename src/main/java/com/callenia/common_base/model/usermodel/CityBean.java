package com.callenia.common_base.model.usermodel;

/**
 * A province with its cities. TheCompanyNameActivity declares lists of these but never fills them.
 */
public class CityBean {

    public static class CitiesBean {
    }
}
