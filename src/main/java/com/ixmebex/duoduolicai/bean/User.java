/*
 * Holds the logged-in user's record as plain fields, each with one getter and setter and no
 * checks. It is not Serializable. Its balance is a double while Users keeps balance as a String,
 * so copying between the two classes needs an explicit conversion.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 登录用户 (GET User / User/userView). status is a bit mask, see UserSession.STATUS_*.
 */
public class User {
    private String id;
    private String phone;
    /**
     * password and passwordSalt hold whatever strings were set; this class neither hashes nor
     * compares them.
     */
    private String password;
    private String name;
    private String nick;
    private String avatar;
    private String passwordSalt;
    private String channelId;
    /**
     * To test one flag, mask and compare. With status 5 (binary 101), status & 4 is 4, so that bit
     * is set, while status & 2 is 0, so it is not. Setting a flag is status | flag, and clearing
     * it is status & ~flag.
     */
    private int status;
    /**
     * errorTimes is a plain counter that nothing here increments or resets.
     */
    private int errorTimes;
    /**
     * The four amounts are independent doubles, and balance is not computed from availableAmount
     * and freezeAmount here.
     */
    private double availableAmount;
    private double freezeAmount;
    private double springProjectAmount;
    private double balance;
    /**
     * bankCode and cardNo are null until set, so both read null when the input carries no card
     * fields.
     */
    private String bankCode;
    private String cardNo;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getSpringProjectAmount() {
        return springProjectAmount;
    }

    public void setSpringProjectAmount(double springProjectAmount) {
        this.springProjectAmount = springProjectAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
