/*
 * Wraps a list of image strings; getImg returns the stored list itself, or null if unset.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * 协议图片 (Project/protocolInfo/{id})
 */
public class Protocol {
    private List<String> img;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
