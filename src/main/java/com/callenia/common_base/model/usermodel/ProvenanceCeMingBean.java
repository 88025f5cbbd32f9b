package com.callenia.common_base.model.usermodel;

/**
 * One earlier provenance test of the user: the name tested and the first source line found.
 */
public class ProvenanceCeMingBean {

    private int id;
    private String name;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
