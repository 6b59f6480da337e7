package com.ixmebex.duoduolicai.bean;

/**
 * 银行卡 (BankCard). bankCode is a code of BankCardHelper's table, e.g. ICBK.
 */
public class BankCardInfo {
    private String cardNo;
    private String bankCode;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
