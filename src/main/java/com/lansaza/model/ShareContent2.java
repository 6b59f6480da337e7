/*
 * Carries the pieces of one share request through plain getters and setters: texts, an image given
 * by address or by local resource id, a page address, media texts and a file. No field is required
 * or checked, and every field starts out null. toString prints all eight fields under the label
 * QShare.
 */
package com.lansaza.model;

import java.io.File;

/**
 * @Title: QShare
 * @Package com.lansaza.share.model
 */
public class ShareContent2 {

    /** 标题 */
    private String title;
    /** 描述内容 */
    private String content;
    /** 分享的图片地址 */
    private String image;
    /**
     * 分享的 H5 的地址
     */
    private String shareUrl;
    /**
     * 本地图片资源 id
     */
    private Integer imageId;

    /**
     * 分享音乐/视频标题
     */
    private String mediaTitle;
    /**
     * 分享音乐/视频描述内容
     */
    private String mediaContent;
    /** 分享文件 */
    private File file;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Integer rather than int, so null can mark that no local image resource was given.
     */
    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }

    public File getFile() {
        return file;
    }

    /**
     * The File is stored as given; nothing here checks that it exists or can be read.
     */
    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the file prints through File.toString, which
        // gives its path.
        return "QShare{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", imageId=" + imageId +
                ", mediaTitle='" + mediaTitle + '\'' +
                ", mediaContent='" + mediaContent + '\'' +
                ", file=" + file +
                '}';
    }
}
