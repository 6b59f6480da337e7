/*
 * Wraps a single text field, rule_announcement, which stays null until setRule_announcement stores
 * it.
 */
package com.ixmebex.duoduolicai.bean;

public class RaiseTimeTip {
   private String rule_announcement;

    public String getRule_announcement() {
        return rule_announcement;
    }

    public void setRule_announcement(String rule_announcement) {
        this.rule_announcement = rule_announcement;
    }
}
