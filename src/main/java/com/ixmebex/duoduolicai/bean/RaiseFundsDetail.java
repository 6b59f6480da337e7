/*
 * Carries one project's detail record as plain mutable state. Each field has one getter and one
 * setter that pass the value straight through, with no validation, no defaults beyond Java's own
 * and no value computed from another field. The class implements Serializable without declaring
 * serialVersionUID, so the runtime derives that id from the class shape. Adding, removing or
 * retyping a field therefore makes previously serialized instances fail to read back.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * 项目详情 (Project/details/{id}); times in epoch seconds, miscarryCountdown in seconds.
 */
public class RaiseFundsDetail implements Serializable {
    private String id;
    private String name;
    private String type;
    private String status;
    /**
     * amount, restAmount and minAmount are set independently. Nothing here keeps restAmount within
     * amount or checks minAmount against either, so callers must not assume those relations hold.
     */
    private double amount;
    private double restAmount;
    private double minAmount;
    /**
     * The three rate fields are stored side by side and never combined or checked against each
     * other here. Any of them missing from the input stays 0.0.
     */
    private double annualInterestRate;
    private double originInterestRate;
    private double extraInterest;
    /**
     * period is only a count, and its unit comes from the periodType string. periodType is null
     * until set, so compare it as constant.equals(periodType) to avoid a NullPointerException.
     */
    private int period;
    private String periodType;
    private String repayWay;
    private double schedule;
    /**
     * Because the value is in seconds, multiply it by 1000 before using it as milliseconds. The
     * field is long so that the product fits: 1,500,000,000 s gives 1,500,000,000,000 ms, far
     * above int's 2,147,483,647.
     */
    private long collectTime;
    private long finishTime;
    /**
     * Splitting a countdown into parts is plain division: 90061 s gives 90061 / 86400 = 1 day,
     * leaving 3661 = 1 h, leaving 61 = 1 min, leaving 1 s.
     */
    private long miscarryCountdown;
    /**
     * first, max and last are free-form strings with no format enforced here, and each is null
     * until set.
     */
    private String first;
    private String max;
    private String last;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRestAmount() {
        return restAmount;
    }

    public void setRestAmount(double restAmount) {
        this.restAmount = restAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(double annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public double getOriginInterestRate() {
        return originInterestRate;
    }

    public void setOriginInterestRate(double originInterestRate) {
        this.originInterestRate = originInterestRate;
    }

    public double getExtraInterest() {
        return extraInterest;
    }

    public void setExtraInterest(double extraInterest) {
        this.extraInterest = extraInterest;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getRepayWay() {
        return repayWay;
    }

    public void setRepayWay(String repayWay) {
        this.repayWay = repayWay;
    }

    public double getSchedule() {
        return schedule;
    }

    public void setSchedule(double schedule) {
        this.schedule = schedule;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getMiscarryCountdown() {
        return miscarryCountdown;
    }

    public void setMiscarryCountdown(long miscarryCountdown) {
        this.miscarryCountdown = miscarryCountdown;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
