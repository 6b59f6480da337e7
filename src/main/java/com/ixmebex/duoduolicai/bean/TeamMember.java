/*
 * Holds one team member's avatar, level, nick name and sex with pass-through accessors.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 团队成员; level indexes the level icons.
 */
public class TeamMember {
    private String avatar;
    /**
     * level defaults to 0 when never set. Zero is itself a usable index, so a missing level would
     * select the first icon instead of failing.
     */
    private int level;
    private String nickName;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
