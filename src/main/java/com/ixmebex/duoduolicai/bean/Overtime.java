/*
 * Carries the three string values of the 逾期播报, sum_number, amount and exceed, through setters and
 * getters that store and return them unchanged. Numeric-looking values stay text, so callers must
 * parse them.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 逾期播报
 */
public class Overtime extends Model {

    private String sum_number;
    private String amount;
    private String exceed;

    public Overtime() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void setSum_number(String sum_number) {
        this.sum_number = sum_number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
    }

    public String getSum_number() {
        return sum_number;
    }

    public String getAmount() {
        return amount;
    }

    public String getExceed() {
        return exceed;
    }
}
