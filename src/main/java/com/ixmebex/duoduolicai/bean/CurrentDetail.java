/*
 * Holds the three string values of a 活期理财 detail entry, recover_interest, recover_time and name,
 * through plain getters and setters that do no validation; unset fields read null.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 活期理财详情
 */
public class CurrentDetail extends Model {
    private String recover_interest;
    private String recover_time;
    private String name;

    public CurrentDetail() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
