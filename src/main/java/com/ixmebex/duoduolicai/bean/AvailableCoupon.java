/*
 * Holds one coupon record as sixteen text fields, each with a getter and setter that store and
 * return the value unchanged. Every field is a String, including deadline, period and award, so
 * any parsing, comparison or arithmetic happens in calling code. No field is checked or defaulted:
 * each stays null until its setter runs, and setters accept null, empty or repeated values without
 * complaint. The class extends Model and adds no other behaviour.
 */
package com.ixmebex.duoduolicai.bean;

import com.ixmebex.commonlib.model.Model;

public class AvailableCoupon extends Model {
    private String addtime;
    private String award;
    private String borrow_title;
    /**
     * deadline, lifetime and period are text, so ordering coupons by them needs parsing first,
     * because String comparison puts "10" before "9".
     */
    private String deadline;
    private String id;
    private String invest_account;
    private String lifetime;
    /**
     * The spelling lifetstatus is shared by the field, getLifetstatus and setLifetstatus, so a
     * rename has to change all three together.
     */
    private String lifetstatus;
    private String period;
    private String recom;
    private String remark;
    private String reword_way;
    private String status;
    private String time_unit;
    private String type;
    private String user_id;

    /**
     * Every getter here returns the stored reference as is, which is null for any field whose
     * setter has not run.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getBorrow_title() {
        return borrow_title;
    }

    public void setBorrow_title(String borrow_title) {
        this.borrow_title = borrow_title;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvest_account() {
        return invest_account;
    }

    public void setInvest_account(String invest_account) {
        this.invest_account = invest_account;
    }

    public String getLifetime() {
        return lifetime;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public String getLifetstatus() {
        return lifetstatus;
    }

    public void setLifetstatus(String lifetstatus) {
        this.lifetstatus = lifetstatus;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRecom() {
        return recom;
    }

    public void setRecom(String recom) {
        this.recom = recom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReword_way() {
        return reword_way;
    }

    public void setReword_way(String reword_way) {
        this.reword_way = reword_way;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public void setTime_unit(String time_unit) {
        this.time_unit = time_unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
