/*
 * A price option with a choose flag. price is a whole int; both constructors leave choose false,
 * and the empty one also leaves price at 0.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 好友价格选项 (local)
 */
public class FriendPrice {
    private int price;
    private boolean choose;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public FriendPrice() {
    }

    public FriendPrice(int price) {
        this.price = price;
    }
}
