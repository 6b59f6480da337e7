/*
 * Holds one investment row offered for transfer, with seven pass-through fields and no checks
 * between them.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 可转让的投资 (ProjectTender/listAvailableTransferByUser, listTransferByUser); times in epoch seconds.
 */
public class Transfer {
    private String id;
    private String name;
    private double amount;
    /**
     * amountWait is stored apart from amount, and nothing here keeps it at or below amount.
     */
    private double amountWait;
    /**
     * Both times are long, so multiplying by 1000 stays in range. The day count between two of
     * them is (b - a) / 86400; for example, 172800 s gives 2.
     */
    private long finishTime;
    private long repayTime;
    /**
     * status is a String that stays null until set, so compare it with the literal first.
     */
    private String status;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountWait() {
        return amountWait;
    }

    public void setAmountWait(double amountWait) {
        this.amountWait = amountWait;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
