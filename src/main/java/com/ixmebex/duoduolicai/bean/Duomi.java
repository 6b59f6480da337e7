/*
 * One points record in which even the count (dmcount) and the time (addtime) are Strings, so any
 * arithmetic or sorting needs parsing first and must allow null or malformed text.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 多米记录
 */
public class Duomi {
    private String addtime;
    private String contents;
    private String dmcount;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getDmcount() {
        return dmcount;
    }

    public void setDmcount(String dmcount) {
        this.dmcount = dmcount;
    }
}
