/*
 * One repayment entry: the amount received, the project's name and repayTime, a long in seconds.
 * It carries no project id, so entries from the same project can only be grouped by name.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 回款记录 (ProjectRecover/listRecordRecoverVOByUser); repayTime in epoch seconds.
 */
public class Income {
    private double amount;
    private String projectName;
    private long repayTime;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(long repayTime) {
        this.repayTime = repayTime;
    }
}
