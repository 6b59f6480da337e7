package com.ixmebex.duoduolicai.bean;

/**
 * A page of money records of one type plus that type's total: {pageList, total, pageNum, pageSize, sum}.
 */
public class MoneyTypeList extends BaseList<MoneyType> {
    private String sum;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
