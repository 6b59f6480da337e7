/*
 * Display data for one entry of FriendApi's listFriends: avatar, nickName and sex, all Strings and
 * null until set, with no id to tell two entries apart.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 好友
 */
public class Friend {
    private String avatar;
    private String nickName;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
