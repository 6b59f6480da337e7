/*
 * Holds six string values of the 推荐 data, total, tuijian_one, tuijian_two, tuijian_three, balance
 * and exchanged, each with a getter and setter that store and return the reference unchanged.
 * Counts and amounts stay text, so callers parse them before doing arithmetic, and any field never
 * set reads null.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 推荐
 */
public class Recommend extends Model {

    private String total;
    private String tuijian_one;
    private String tuijian_two;
    private String tuijian_three;
    private String balance;
    private String exchanged;

    public Recommend() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExchanged() {
        return exchanged;
    }

    public void setExchanged(String exchanged) {
        this.exchanged = exchanged;
    }

    public String getTuijian_one() {
        return tuijian_one;
    }

    public void setTuijian_one(String tuijian_one) {
        this.tuijian_one = tuijian_one;
    }

    public String getTuijian_two() {
        return tuijian_two;
    }

    public void setTuijian_two(String tuijian_two) {
        this.tuijian_two = tuijian_two;
    }

    public String getTuijian_three() {
        return tuijian_three;
    }

    public void setTuijian_three(String tuijian_three) {
        this.tuijian_three = tuijian_three;
    }
}
