/*
 * Pairs a system avatar id and url with a choose flag. The two-argument constructor leaves choose
 * false; the empty one also leaves avatarId at 0 and avatarUrl null.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 系统头像 (local)
 */
public class Avatar {
    private int avatarId;
    private String avatarUrl;
    private boolean choose;

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public Avatar() {
    }

    public Avatar(int avatarId, String avatarUrl) {
        this.avatarId = avatarId;
        this.avatarUrl = avatarUrl;
    }
}
