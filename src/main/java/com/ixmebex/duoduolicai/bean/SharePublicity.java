/*
 * Holds the four strings of a share payload with pass-through accessors. It implements
 * Serializable with no declared serialVersionUID, so changing its fields changes the computed id
 * and breaks reading older serialized copies.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * 分享内容 (CommonPage/share)
 */
public class SharePublicity implements Serializable {
    private String title;
    private String content;
    private String icon;
    private String url;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
