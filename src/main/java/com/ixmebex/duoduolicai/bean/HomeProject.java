/*
 * A recommended project on the home page. amount and minAmount are doubles, while
 * annualInterestRate is a String, so rate math needs parsing. RaiseFunds keeps the rate the same
 * way, but InvestRecord stores it as a double.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 首页推荐项目
 */
public class HomeProject {
    private String id;
    private String name;
    private String type;
    private double amount;
    private double minAmount;
    private String annualInterestRate;
    /**
     * An int read alongside periodType, a String; nothing here ties the two together.
     */
    private int period;
    private String periodType;
    private String repayWay;
    /**
     * A double with no range check; nothing here says whether it runs from 0 to 1 or from 0 to
     * 100.
     */
    private double schedule;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(String annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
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
}
