/*
 * Holds four coupon totals: two int counts, rateCount and withdrawCount, and two double sums,
 * cashSum and deductionSum. Each getter returns what its setter stored, or 0 until set, and
 * negative values are not rejected.
 */
package com.ixmebex.duoduolicai.bean;

public class CouponType {
    private int rateCount;
    private double cashSum;
    private double deductionSum;
    private int withdrawCount;

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public double getCashSum() {
        return cashSum;
    }

    public void setCashSum(double cashSum) {
        this.cashSum = cashSum;
    }

    public double getDeductionSum() {
        return deductionSum;
    }

    public void setDeductionSum(double deductionSum) {
        this.deductionSum = deductionSum;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }
}
