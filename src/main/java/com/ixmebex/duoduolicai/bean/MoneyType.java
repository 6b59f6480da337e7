/*
 * One money record kept entirely as text: time, amount and type_name. MoneyTypeList pages these
 * and adds a sum String, so totals also arrive as text and need parsing.
 */
package com.ixmebex.duoduolicai.bean;

public class MoneyType {
    private String addtime;
    private String money;
    private String type_name;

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
