/*
 * One frozen-funds entry: an amount, a remark and a createTime counted in seconds as a long.
 * Unlike AvailableBalanceRecord, it has no balance-after field and no type.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 冻结资金记录 (AccountLog/listFzAccountLog); createTime in epoch seconds.
 */
public class FrozenMoney {
    private long createTime;
    private double money;
    private String remark;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
