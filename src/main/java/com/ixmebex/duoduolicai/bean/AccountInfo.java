/*
 * Holds the figures shown on the user's own page: money totals as doubles, counts and points as
 * ints, plus sex as text and the sign-in flag. It has only plain getters and setters, so nothing
 * checks ranges or keeps the totals consistent with each other.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 我的页面 (AppPage/myPage)
 */
public class AccountInfo {
    /**
     * total is not computed from availableAmount, income or waitInterest here; it holds whatever
     * value is set.
     */
    private double total;
    private double availableAmount;
    private double income;
    private double waitInterest;
    /**
     * Counts start at 0 when never set, so a 0 here cannot tell "none" from "absent".
     */
    private int couponNum;
    private int inviteNum;
    /**
     * Null until set, unlike the numeric fields, which start at zero.
     */
    private String sex;
    private int point;
    private int sign; // 1 when today's sign-in is done

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getWaitInterest() {
        return waitInterest;
    }

    public void setWaitInterest(double waitInterest) {
        this.waitInterest = waitInterest;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
