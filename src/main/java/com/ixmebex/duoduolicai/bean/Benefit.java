/*
 * Groups four interest doubles, a coupon earning, one Coupon and a list of Coupon into a single
 * result. Nothing here computes one value from another, and each setter stores exactly what it is
 * given.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.ArrayList;

public class Benefit {
    private double basicInterest;
    /**
     * totalInterest is not the sum of basicInterest, couponInterest and extraInterest unless the
     * caller sets it that way, and all numeric fields start at 0.0.
     */
    private double totalInterest;
    private double couponInterest;
    private double extraInterest;
    private double couponEarn;
    /**
     * The single coupon and the list are separate fields, so setting one leaves the other as it
     * was.
     */
    private Coupon couponVO;
    private ArrayList<Coupon> couponVOList;

    public double getCouponEarn() {
        return couponEarn;
    }

    public void setCouponEarn(double couponEarn) {
        this.couponEarn = couponEarn;
    }

    public Coupon getCouponVO() {
        return couponVO;
    }

    public void setCouponVO(Coupon couponVO) {
        this.couponVO = couponVO;
    }

    public double getBasicInterest() {
        return basicInterest;
    }

    public void setBasicInterest(double basicInterest) {
        this.basicInterest = basicInterest;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public double getCouponInterest() {
        return couponInterest;
    }

    public void setCouponInterest(double couponInterest) {
        this.couponInterest = couponInterest;
    }

    public double getExtraInterest() {
        return extraInterest;
    }

    public void setExtraInterest(double extraInterest) {
        this.extraInterest = extraInterest;
    }

    /**
     * Returns the list object itself, so additions or removals made by the caller change this
     * bean's contents, and the result is null until set.
     */
    public ArrayList<Coupon> getCouponVOList() {
        return couponVOList;
    }

    public void setCouponVOList(ArrayList<Coupon> couponVOList) {
        this.couponVOList = couponVOList;
    }

}
