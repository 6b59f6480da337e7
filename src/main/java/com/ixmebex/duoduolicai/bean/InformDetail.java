/*
 * Just a title and its content text for one notice, both Strings with plain accessors and null
 * until set.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 公告详情 (PublicityShow/details/{id})
 */
public class InformDetail {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
