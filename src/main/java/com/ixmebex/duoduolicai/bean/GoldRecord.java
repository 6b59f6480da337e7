/*
 * An experience-gold entry from WalletApi's listGoldRecords, where goldType picks which records
 * come back. amount and addtime are Strings, so sums need parsing, and type is text too.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 体验金记录
 */
public class GoldRecord {
    private String addtime;
    private String amount;
    private String remark;
    private String type;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
