/*
 * One in-app message: id, title, content, send time, and whetherRead as text. selected starts
 * false and nothing here resets it, so a reused list keeps earlier picks until they are cleared.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 站内信 (InternalMessage/listByUser); sendTime in epoch seconds; selected is local (edit mode).
 */
public class Inform {
    private String id;
    private String title;
    private String content;
    private long sendTime;
    /**
     * Read state is a String, not a boolean, so checks compare text and must allow for null.
     */
    private String whetherRead;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getWhetherRead() {
        return whetherRead;
    }

    public void setWhetherRead(String whetherRead) {
        this.whetherRead = whetherRead;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
