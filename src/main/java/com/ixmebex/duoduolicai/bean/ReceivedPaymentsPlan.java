/*
 * Holds a repayment plan: three summary amounts and a count at the top, plus a list of per-period
 * rows in DataListBean. The summary fields are stored as given and are not recomputed from the
 * rows. Changing a row therefore leaves currentMonthAmount and totalInterest as they were.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * 回款计划 (ProjectRecover/listByUser)
 */
public class ReceivedPaymentsPlan {
    private double currentMonthAmount;
    private double totalInterest;
    private double advanceCompensation;
    /**
     * prepayPeriod is an int and reads 0 when absent, which cannot be told apart from an explicit
     * zero.
     */
    private int prepayPeriod;
    /**
     * dataList is null until set, not an empty list. The rows keep whatever order the setter
     * received.
     */
    private List<DataListBean> dataList;

    public double getCurrentMonthAmount() {
        return currentMonthAmount;
    }

    public void setCurrentMonthAmount(double currentMonthAmount) {
        this.currentMonthAmount = currentMonthAmount;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public double getAdvanceCompensation() {
        return advanceCompensation;
    }

    public void setAdvanceCompensation(double advanceCompensation) {
        this.advanceCompensation = advanceCompensation;
    }

    public int getPrepayPeriod() {
        return prepayPeriod;
    }

    public void setPrepayPeriod(int prepayPeriod) {
        this.prepayPeriod = prepayPeriod;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One row of the plan. capital, interest and surplusAmount are independent doubles, so no
     * capital-plus-interest total is stored. The caller must add them itself, for example 1000.0 +
     * 12.5 = 1012.5.
     */
    public static class DataListBean {
        private long repayTime;
        private int period;
        private double capital;
        private double interest;
        private double surplusAmount;
        /**
         * status is a String that stays null until set, so compare it with the known constant on
         * the left.
         */
        private String status;

        public long getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(long repayTime) {
            this.repayTime = repayTime;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public double getCapital() {
            return capital;
        }

        public void setCapital(double capital) {
            this.capital = capital;
        }

        public double getInterest() {
            return interest;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
