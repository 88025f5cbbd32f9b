/*
 * Mutable holder of a source line's title, author, content and explanation, set and read without
 * checks.
 */
package com.callenia.common_base.model.usermodel;

/**
 * A source line with its explanation; content and explain are HTML.
 */
public class TheSourceDetailsBean {

    private String title;
    private String author;
    /**
     * Raw HTML text; it has to be rendered as HTML before display, or the tags appear as literal
     * text.
     */
    private String content;
    private String explain;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
