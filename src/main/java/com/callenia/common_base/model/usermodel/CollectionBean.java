package com.callenia.common_base.model.usermodel;

/**
 * Answer of an add-favourite call. id is the new favourite's numeric id as a String.
 */
public class CollectionBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
