/*
 * Holds one red-packet record as six strings: name, addtime, redpackage_status, tender_nid,
 * username and amount. The getters are grouped before the setters, and none of them transforms its
 * value, so a time or an amount comes back exactly as it was stored. Unset fields read null.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

public class RedPaper extends Model {
    private String name;
    private String addtime;
    private String redpackage_status;
    private String tender_nid;
    private String username;
    private String amount;

    public RedPaper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getRedpackage_status() {
        return redpackage_status;
    }

    public String getTender_nid() {
        return tender_nid;
    }

    public String getUsername() {
        return username;
    }

    public String getAmount() {
        return amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setRedpackage_status(String redpackage_status) {
        this.redpackage_status = redpackage_status;
    }

    public void setTender_nid(String tender_nid) {
        this.tender_nid = tender_nid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
