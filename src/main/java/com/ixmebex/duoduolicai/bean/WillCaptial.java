/*
 * Plain holder for one pending-principal entry: its add time, amount and name. All three are
 * strings that the setters store unchecked, so parsing or formatting the money is left to whoever
 * reads them.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 待收本金
 */
public class WillCaptial {
    private String addtime;
    private String money;
    private String name;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
