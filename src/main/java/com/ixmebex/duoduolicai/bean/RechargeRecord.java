/*
 * Holds one recharge row as three pass-through fields with no validation.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 充值记录; createTime in epoch seconds, status see RechargeApi.
 */
public class RechargeRecord {
    private double amount;
    private long createTime;
    /**
     * status stays null when never set, so a comparison written as status.equals(...) would throw.
     * Put the known value first.
     */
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
