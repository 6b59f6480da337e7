/*
 * Serializable holder for a video's id and title; being Serializable, it can be put into an Intent
 * or a Bundle as an extra.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * 视频信息
 */
public class VideoInformation implements Serializable {
    private String id;
    private String video_title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
