package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * Serializable, so a Coupon can be passed whole wherever Java serialization is used. Every field
 * is a primitive or a String, so serializing it needs nothing else.
 */
public class Coupon implements Serializable {
    private double amount;
    private double deductionRate;
    /**
     * The three time fields are longs and default to 0 when unset. Code that compares or formats
     * them should treat 0 as possibly missing rather than as a real time.
     */
    private long freezeTime;
    private String id;
    private String userId;
    private long expireTime;
    private String type;
    private double worth;
    private double minInvestment;
    private int minPeriod;
    private String loanType;
    private String origin;
    private long grantTime;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(long freezeTime) {
        this.freezeTime = freezeTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public double getMinInvestment() {
        return minInvestment;
    }

    public void setMinInvestment(double minInvestment) {
        this.minInvestment = minInvestment;
    }

    public int getMinPeriod() {
        return minPeriod;
    }

    public void setMinPeriod(int minPeriod) {
        this.minPeriod = minPeriod;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getDeductionRate() {
        return deductionRate;
    }

    public void setDeductionRate(double deductionRate) {
        this.deductionRate = deductionRate;
    }

    public long getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(long grantTime) {
        this.grantTime = grantTime;
    }
}
