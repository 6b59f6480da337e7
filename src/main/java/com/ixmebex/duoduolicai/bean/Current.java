/*
 * Holds the details of one 活期宝 product as ten string fields, each with a getter and setter that
 * store and return the reference unchanged. Times, amounts, the status and the url are all kept as
 * text, so callers must parse any value they compute with. Fields that are never set read null,
 * and setters accept null or empty strings without checks.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 活期宝详情
 */
public class Current extends Model {

    private String repay_last_time;
    private String recover_account_all;
    private String sum_recover_interest;
    private String borrow_start_time;
    private String account;
    private String current_time;
    private String name;
    private String id;
    private String url;
    /**
     * The status is a String, so callers compare it by string value rather than as a number.
     */
    private String reverify_status;

    public Current() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getReverify_status() {
        return reverify_status;
    }

    public void setReverify_status(String reverify_status) {
        this.reverify_status = reverify_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBorrow_start_time() {
        return borrow_start_time;
    }

    public void setBorrow_start_time(String borrow_start_time) {
        this.borrow_start_time = borrow_start_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getRepay_last_time() {
        return repay_last_time;
    }

    public void setRepay_last_time(String repay_last_time) {
        this.repay_last_time = repay_last_time;
    }

    public String getSum_recover_interest() {
        return sum_recover_interest;
    }

    public void setSum_recover_interest(String sum_recover_interest) {
        this.sum_recover_interest = sum_recover_interest;
    }

    public String getRecover_account_all() {
        return recover_account_all;
    }

    public void setRecover_account_all(String recover_account_all) {
        this.recover_account_all = recover_account_all;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
