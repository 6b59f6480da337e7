/*
 * Holds five account totals as independent doubles with pass-through accessors. Nothing here
 * computes one of them from another.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 资产总览 (AppPage/myAmount)
 */
public class TotalAssetsInformation {
    /**
     * totalAmount is stored, not derived, so it need not equal availableAmount + freezeAmount +
     * amountWait + interestWait. For example, parts of 100 + 20 + 50 + 5 make 175, but totalAmount
     * reads 175 only if the source sent 175.
     */
    private double totalAmount;
    private double availableAmount;
    private double freezeAmount;
    private double amountWait;
    /**
     * Each amount reads 0.0 when absent, the same as a real zero balance.
     */
    private double interestWait;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getAmountWait() {
        return amountWait;
    }

    public void setAmountWait(double amountWait) {
        this.amountWait = amountWait;
    }

    public double getInterestWait() {
        return interestWait;
    }

    public void setInterestWait(double interestWait) {
        this.interestWait = interestWait;
    }
}
