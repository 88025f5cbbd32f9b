/*
 * Mutable pair of a tag label and its chosen flag; the one-argument constructor leaves select
 * false, the boolean default.
 */
package com.callenia.common_base.model;

/**
 * A tag of the filter drawer; select marks the chosen one.
 */
public class TagSelectionBean {

    private String typeName;
    private boolean select;

    public TagSelectionBean(String typeName) {
        this.typeName = typeName;
    }

    public TagSelectionBean(String typeName, boolean select) {
        this.typeName = typeName;
        this.select = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears the other tags' flags, so keeping a single choice is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
