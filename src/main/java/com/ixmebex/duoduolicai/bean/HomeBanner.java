/*
 * A home carousel slide: an image icon, a title, a url and a nested SharePublicity object. The
 * nested object is held by reference and is null unless set, so code reading share data must check
 * it first.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 首页轮播图
 */
public class HomeBanner {
    private String icon;
    private String title;
    private String url;
    private SharePublicity sharePublicity;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SharePublicity getSharePublicity() {
        return sharePublicity;
    }

    public void setSharePublicity(SharePublicity sharePublicity) {
        this.sharePublicity = sharePublicity;
    }
}
