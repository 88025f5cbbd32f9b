/*
 * Mutable result holder: the tested name, its image addresses, a count and the matching lines as
 * nested ListBean records.
 */
package com.callenia.common_base.model.usermodel;

import java.util.List;

/**
 * Result of a provenance test: the name, its images (none when empty), how many source lines
 * contain it and those lines.
 */
public class ProvenanceCeMingListBean {

    private String name;
    /**
     * Stays null when never set; the class does not substitute an empty list.
     */
    private List<String> img;
    /**
     * Set separately from list; nothing here keeps it equal to list.size(), so use the list for
     * what is actually held.
     */
    private int total;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without an outer instance; one matching line with its id,
     * title and author.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String author;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
