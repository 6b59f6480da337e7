/*
 * A past video's title and v_addtime, both Strings. The time is not parsed here, so sorting by it
 * either needs parsing or compares text.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 往期视频
 */
public class PreviousVideo {
    private String v_addtime;
    private String video_title;

    public String getV_addtime() {
        return v_addtime;
    }

    public void setV_addtime(String v_addtime) {
        this.v_addtime = v_addtime;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
