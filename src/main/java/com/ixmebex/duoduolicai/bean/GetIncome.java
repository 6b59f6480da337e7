/*
 * Carries one income line as nine text fields with plain getters and setters, and extends Model.
 * Every figure is a String, including recover_interest, the capital fields and recover_time, so
 * totals or date math need the caller to parse them, and a null or non-numeric value will not
 * parse. Nothing ties the fields together, so tender_yes_capital and tender_wait_capital are not
 * checked against each other here.
 */
package com.ixmebex.duoduolicai.bean;

import com.ixmebex.commonlib.model.Model;

public class GetIncome extends Model {
    private String borrow_nid;
    private String name;
    private String recover_interest;
    /**
     * recover_time is raw text, in whatever format the caller stored.
     */
    private String recover_time;

    /**
     * These yes and wait fields are set one at a time, and changing one leaves its partner
     * untouched.
     */
    private String recover_yes_interest;
    private String tender_yes_capital;
    private String tender_wait_capital;
    private String tender_wait_interest;

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTender_wait_interest() {
        return tender_wait_interest;
    }

    public void setTender_wait_interest(String tender_wait_interest) {
        this.tender_wait_interest = tender_wait_interest;
    }

    public String getTender_wait_capital() {
        return tender_wait_capital;
    }

    public void setTender_wait_capital(String tender_wait_capital) {
        this.tender_wait_capital = tender_wait_capital;
    }

    public String getRecover_yes_interest() {
        return recover_yes_interest;
    }

    public void setRecover_yes_interest(String recover_yes_interest) {
        this.recover_yes_interest = recover_yes_interest;
    }

    public String getTender_yes_capital() {
        return tender_yes_capital;
    }

    public void setTender_yes_capital(String tender_yes_capital) {
        this.tender_yes_capital = tender_yes_capital;
    }

    public String getRecover_interest() {
        return recover_interest;
    }

    public void setRecover_interest(String recover_interest) {
        this.recover_interest = recover_interest;
    }


    public String getRecover_time() {
        return recover_time;
    }

    public void setRecover_time(String recover_time) {
        this.recover_time = recover_time;
    }

    public String getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(String borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
