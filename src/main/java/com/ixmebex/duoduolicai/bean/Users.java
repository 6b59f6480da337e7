/*
 * Holds the cached profile of the signed-in user in one mutable object, gathering identity, bank
 * card, balances, counters and an embedded VideoInformation. Each field has one getter and setter
 * that copy the value through, and no field is derived from another, so whoever fills it from
 * several sources must set each field. It implements Serializable without a serialVersionUID, so
 * the runtime computes that id from the class shape. Any field change then makes older serialized
 * copies fail with InvalidClassException.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * 本地缓存的用户信息 (login, account page and bank card put together; not read from JSON as a whole).
 */
public class Users implements Serializable {
    /**
     * The id field here is userId, while User names it id, so copying from a User goes through
     * getId() into setUserId().
     */
    private String userId;
    private String phone;
    /**
     * password and passwordSalt are carried along with the rest, including by Java serialization,
     * since neither field is transient.
     */
    private String password;
    private String passwordSalt;
    private String name;
    private String nick;
    private String sex;
    private String avatar;
    /**
     * status is an int like User.status, and the same masking applies: status & 4 is nonzero only
     * when that bit is set.
     */
    private int status;
    private int errorTimes;
    private String channelId;
    private String cardNo;
    private String bankCode;
    private String bankName;
    /**
     * bankLogo is an int, not a string, so it reads 0 when no card was set.
     */
    private int bankLogo;
    private double availableAmount;
    /**
     * total, availableAmount and freezeAmount are independent. Setting availableAmount does not
     * update total, so a caller changing one must update the others itself.
     */
    private double total;
    private double freezeAmount;
    private double income;
    private double waitInterest;
    private double springProjectAmount;
    /**
     * balance is a String here though User holds a double, so moving it across needs
     * String.valueOf one way and Double.parseDouble the other. Double.parseDouble throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String balance;
    /**
     * couponNum, inviteNum and msgNum read 0 when never set, the same as a real count of zero.
     */
    private int couponNum;
    private int inviteNum;
    private int msgNum;
    /**
     * sign, paypassword_status and point are ints with no range enforced here, so negative values
     * are accepted as set.
     */
    private int sign;
    /**
     * The field keeps its underscore, so the accessors are getPaypassword_status and
     * setPaypassword_status, giving a JavaBeans property named paypassword_status.
     */
    private int paypassword_status;
    private int point;
    private String realname;
    private String card_id;
    private String account_all;
    /**
     * Java serialization writes this field as part of Users, so the VideoInformation it holds must
     * itself be serializable or writing a Users fails with NotSerializableException. When the
     * field is null, only the null is written for it.
     */
    private VideoInformation video;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(int bankLogo) {
        this.bankLogo = bankLogo;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getWaitInterest() {
        return waitInterest;
    }

    public void setWaitInterest(double waitInterest) {
        this.waitInterest = waitInterest;
    }

    public double getSpringProjectAmount() {
        return springProjectAmount;
    }

    public void setSpringProjectAmount(double springProjectAmount) {
        this.springProjectAmount = springProjectAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getPaypassword_status() {
        return paypassword_status;
    }

    public void setPaypassword_status(int paypassword_status) {
        this.paypassword_status = paypassword_status;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getAccount_all() {
        return account_all;
    }

    public void setAccount_all(String account_all) {
        this.account_all = account_all;
    }

    public VideoInformation getVideo() {
        return video;
    }

    public void setVideo(VideoInformation video) {
        this.video = video;
    }
}
