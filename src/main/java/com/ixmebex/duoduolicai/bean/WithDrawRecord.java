/*
 * Plain holder for one withdrawal: the amount as a double, the creation time and a status string.
 * Because createTime is in seconds, multiply it by 1000 before building a java.util.Date, e.g. 60
 * becomes 60000 ms.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 提现记录; createTime in epoch seconds.
 */
public class WithDrawRecord {
    private double amount;
    private long createTime;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
