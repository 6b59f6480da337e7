/*
 * One investment entry: ids, an amount, several rates, times and status fields. The three rates
 * are separate doubles, so a total rate must add annualInterestRate, couponAnnualInterestRate and
 * extraAnnualInterestRate explicitly, e.g. 6.0 + 0.5 + 1.0 = 7.5; nothing here combines them.
 * status, tenderStatus, type and repayWay are text with no values defined here.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 投资记录 (ProjectTender/listTenderByUser); times in epoch seconds.
 */
public class InvestRecord {
    private String id;
    private String projectId;
    private String name;
    private double amount;
    /**
     * A double held separately from amount; nothing here derives it from amount or the rates.
     */
    private double wait;
    private double annualInterestRate;
    private double couponAnnualInterestRate;
    private double extraAnnualInterestRate;
    /**
     * Both times are longs counted in seconds, so Java's millisecond APIs need them multiplied by
     * 1000, e.g. 1600000000 becomes 1600000000000. An unset time reads 0.
     */
    private long finishTime;
    private long repayTime;
    private String repayWay;
    /**
     * status and tenderStatus are two independent text fields; nothing here keeps them consistent.
     */
    private String status;
    private String tenderStatus;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getWait() {
        return wait;
    }

    public void setWait(double wait) {
        this.wait = wait;
    }

    public double getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(double annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public double getCouponAnnualInterestRate() {
        return couponAnnualInterestRate;
    }

    public void setCouponAnnualInterestRate(double couponAnnualInterestRate) {
        this.couponAnnualInterestRate = couponAnnualInterestRate;
    }

    public double getExtraAnnualInterestRate() {
        return extraAnnualInterestRate;
    }

    public void setExtraAnnualInterestRate(double extraAnnualInterestRate) {
        this.extraAnnualInterestRate = extraAnnualInterestRate;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(long repayTime) {
        this.repayTime = repayTime;
    }

    public String getRepayWay() {
        return repayWay;
    }

    public void setRepayWay(String repayWay) {
        this.repayWay = repayWay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTenderStatus() {
        return tenderStatus;
    }

    public void setTenderStatus(String tenderStatus) {
        this.tenderStatus = tenderStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
