package com.lansaza.model;

/**
 * @Title: MediaType
 * @Package com.lansaza.share.model
 * @Description: 多媒体类型
 */

public enum MediaType2 {

    /**
     * 图片
     */
    IMAGE,

    /**
     * 视频
     */
    VIDEO,

    /**
     * 音乐
     */
    MUSIC,

    /**
     * web
     */
    WEB,

    /**
     * 文件
     */
    FILE,

    /**
     * 纯文本
     */
    TEXT
}
