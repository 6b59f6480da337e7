/*
 * One balance-change entry: the amount moved, the available balance after it, a title and remark,
 * and its type as text. createTime is a long count of seconds, so Java's millisecond APIs need it
 * multiplied by 1000, e.g. 1500000000 becomes 1500000000000.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 资金记录 (AccountLog/listByUser); createTime in epoch seconds, type one of AccountFlowType.
 */
public class AvailableBalanceRecord {
    private long createTime;
    private double money;
    /**
     * Stored as sent, not recomputed from money, so the two need not add up here.
     */
    private double postAvailableAmount;
    private String remark;
    private String title;
    private String type;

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

    public double getPostAvailableAmount() {
        return postAvailableAmount;
    }

    public void setPostAvailableAmount(double postAvailableAmount) {
        this.postAvailableAmount = postAvailableAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
