/*
 * One project in a list: id, name, type and status text, rates, term, amounts, progress, level and
 * a collect-task pair. The rates are mixed: annualInterestRate is a String while extraInterest and
 * dipExtraInterest are doubles, so adding them means parsing the first, e.g. "8.5" plus 1.0 gives
 * 9.5. The last three fields keep underscored names, unlike the rest, and are all Strings. Every
 * member is a plain accessor, so nothing checks ranges or keeps the fields consistent.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 项目列表项 (Project/list); collectTaskTime in epoch seconds.
 */
public class RaiseFunds {
    private String id;
    private String name;
    /**
     * type and projectType are separate Strings; nothing here relates one to the other.
     */
    private String type;
    private String projectType;
    private String status;
    private String annualInterestRate;
    private double extraInterest;
    private double dipExtraInterest;
    /**
     * An int read with periodType, a String; changing one does not update the other.
     */
    private int period;
    private String periodType;
    private String repayWay;
    private double minAmount;
    /**
     * Stored as given, not computed from minAmount or schedule.
     */
    private double lostAmount;
    /**
     * No range is enforced, so nothing here tells 0.5 from 50 as a fraction or a percent.
     */
    private double schedule;
    private String level;
    /**
     * A long in seconds that needs multiplying by 1000 for Java's millisecond APIs; it and
     * collectTaskType both read 0 when unset, which looks the same as a real zero.
     */
    private long collectTaskTime;
    private int collectTaskType;
    private String borrow_nid;
    private String borrow_contents;
    private String borrow_status_nid;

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

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(String annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public double getExtraInterest() {
        return extraInterest;
    }

    public void setExtraInterest(double extraInterest) {
        this.extraInterest = extraInterest;
    }

    public double getDipExtraInterest() {
        return dipExtraInterest;
    }

    public void setDipExtraInterest(double dipExtraInterest) {
        this.dipExtraInterest = dipExtraInterest;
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

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getLostAmount() {
        return lostAmount;
    }

    public void setLostAmount(double lostAmount) {
        this.lostAmount = lostAmount;
    }

    public double getSchedule() {
        return schedule;
    }

    public void setSchedule(double schedule) {
        this.schedule = schedule;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getCollectTaskTime() {
        return collectTaskTime;
    }

    public void setCollectTaskTime(long collectTaskTime) {
        this.collectTaskTime = collectTaskTime;
    }

    public int getCollectTaskType() {
        return collectTaskType;
    }

    public void setCollectTaskType(int collectTaskType) {
        this.collectTaskType = collectTaskType;
    }

    public String getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(String borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getBorrow_contents() {
        return borrow_contents;
    }

    public void setBorrow_contents(String borrow_contents) {
        this.borrow_contents = borrow_contents;
    }

    public String getBorrow_status_nid() {
        return borrow_status_nid;
    }

    public void setBorrow_status_nid(String borrow_status_nid) {
        this.borrow_status_nid = borrow_status_nid;
    }
}
