/*
 * Holds the figures of one transfer request: doubles for amounts, rates and fee, an int period and
 * a long repayTime. It extends Model. Each setter stores its value on its own, so nothing checks
 * that minAmount is at most maxAmount or ties fee to any amount, and range checks fall to callers.
 */
package com.ixmebex.duoduolicai.bean;

import com.ixmebex.commonlib.model.Model;

public class TransferApply extends Model {
    private double maxAmount;
    private double minAmount;
    private int period;
    /**
     * repayTime has no unit fixed in this class, and 0 can mean either never set or a real zero.
     */
    private long repayTime;
    /**
     * transferRate and originRate are kept side by side with no computed difference between them,
     * and both start at 0.0.
     */
    private double transferRate;
    private double catchAmount;
    private double originRate;
    private double fee;

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(long repayTime) {
        this.repayTime = repayTime;
    }

    public double getTransferRate() {
        return transferRate;
    }

    public void setTransferRate(double transferRate) {
        this.transferRate = transferRate;
    }

    public double getCatchAmount() {
        return catchAmount;
    }

    public void setCatchAmount(double catchAmount) {
        this.catchAmount = catchAmount;
    }

    public double getOriginRate() {
        return originRate;
    }

    public void setOriginRate(double originRate) {
        this.originRate = originRate;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
