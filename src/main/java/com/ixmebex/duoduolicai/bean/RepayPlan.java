/*
 * Holds one repayment entry, an amount and a time, with pass-through accessors.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 还款计划 (ProjectRepay/listByProjectId); repayTime in epoch seconds.
 */
public class RepayPlan {
    private double repayAmount;
    /**
     * Since repayTime is a long, repayTime * 1000 is computed in long arithmetic and does not
     * overflow for epoch-second values.
     */
    private long repayTime;

    public double getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public long getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(long repayTime) {
        this.repayTime = repayTime;
    }
}
