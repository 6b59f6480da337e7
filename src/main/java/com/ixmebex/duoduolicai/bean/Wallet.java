/*
 * Holds wallet figures with mixed types: total, totalincome, yesincome and zexpgold are doubles,
 * continuous_days is an int, annual is a float, and kexpgold and gotexpgold are strings. Numeric
 * fields read 0 when never set, while the two string fields read null. Accessors store and return
 * values with no conversion.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

public class Wallet extends Model {

    private double total;
    private double totalincome;
    private double yesincome;
    private int continuous_days;
    /**
     * As a float, annual keeps only about seven significant digits, fewer than the double fields
     * beside it.
     */
    private float annual;
    private double zexpgold;
    /**
     * kexpgold is a String while zexpgold is a double, so the two must be parsed before they can
     * be combined.
     */
    private String kexpgold;
    // 已发放体验金
    private String gotexpgold;

    public Wallet() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getGotexpgold() {
        return gotexpgold;
    }

    public void setGotexpgold(String gotexpgold) {
        this.gotexpgold = gotexpgold;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalincome() {
        return totalincome;
    }

    public void setTotalincome(double totalincome) {
        this.totalincome = totalincome;
    }

    public double getYesincome() {
        return yesincome;
    }

    public void setYesincome(double yesincome) {
        this.yesincome = yesincome;
    }

    public int getContinuous_days() {
        return continuous_days;
    }

    public void setContinuous_days(int continuous_days) {
        this.continuous_days = continuous_days;
    }

    public float getAnnual() {
        return annual;
    }

    public void setAnnual(float annual) {
        this.annual = annual;
    }

    public double getZexpgold() {
        return zexpgold;
    }

    public void setZexpgold(double zexpgold) {
        this.zexpgold = zexpgold;
    }

    public String getKexpgold() {
        return kexpgold;
    }

    public void setKexpgold(String kexpgold) {
        this.kexpgold = kexpgold;
    }
}
