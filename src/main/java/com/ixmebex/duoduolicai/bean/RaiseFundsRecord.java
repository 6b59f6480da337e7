/*
 * Holds one investment row of a project as five independent fields with pass-through accessors and
 * no checks. Unlike RaiseFundsDetail, it is not Serializable.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 投资记录 of a project (ProjectTender/listByProjectId); createTime in epoch seconds.
 */
public class RaiseFundsRecord {
    private double amount;
    /**
     * To build a java.util.Date from this value, multiply by 1000 first: 1,600,000,000 s becomes
     * 1,600,000,000,000 ms, which the long keeps without overflow.
     */
    private long createTime;
    /**
     * phone and username are kept exactly as given and are null when absent.
     */
    private String phone;
    private String username;
    private String content;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
