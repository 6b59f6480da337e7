/*
 * Carries a home floating icon's image reference and the url paired with it; both are Strings that
 * stay null until set.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 首页浮动图标
 */
public class AppFloat {
    private String icon;
    private String url;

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
