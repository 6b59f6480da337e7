/*
 * Describes one coupon with two groups of fields: typed numbers and long time values first, then
 * the text fields of the coupon list screens. Each accessor only stores or returns its field, so
 * values stay as given, with 0 for unset numbers and null for unset text. The two groups sit side
 * by side and are never converted into each other, so a value passed to setAddTime is not seen by
 * getGrantTime, and minInvestAmount is kept apart from minInvestment.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to read back.
 */
public class Coupon implements Serializable {
    private double amount;
    private double deductionRate;
    /**
     * freezeTime, expireTime and grantTime are longs whose unit is not fixed here, and a 0 can
     * mean an unset field as well as a real zero.
     */
    private long freezeTime;
    private String id;
    private String userId;
    private long expireTime;
    private String type;
    private double worth;
    /**
     * minInvestment and minPeriod are only stored; nothing in this class compares an investment
     * amount or period against them.
     */
    private double minInvestment;
    private int minPeriod;
    private String loanType;
    private String origin;
    private long grantTime;
    /**
     * Fields of the coupon list screens. addTime and deadTime are epoch seconds as text;
     * useStatus and lifeStatus are "1" for used and expired.
     */
    private String couponType;
    private String sourceType;
    private String addTime;
    private String deadTime;
    private String useStatus;
    private String lifeStatus;
    private String borrowTitle;
    private double minInvestAmount;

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

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored text unparsed, so comparing it with the clock needs parsing first, and a
     * coupon whose setter never ran yields null.
     */
    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getLifeStatus() {
        return lifeStatus;
    }

    public void setLifeStatus(String lifeStatus) {
        this.lifeStatus = lifeStatus;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public double getMinInvestAmount() {
        return minInvestAmount;
    }

    public void setMinInvestAmount(double minInvestAmount) {
        this.minInvestAmount = minInvestAmount;
    }
}
